/*
 * Shows the saved bookmarks as a list. onCreate builds the screen and attaches a new
 * BookmarkAdapter to the recycler view. It then observes the view model's bookmark live data
 * through a BookMarksObserver that is given this activity, so the public fields are assigned
 * before observing starts. The toolbar's navigation icon and the home menu item both lead back.
 */
package com.belririo.wulo.Activity;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.RecyclerView;

import com.belririo.wulo.R;

import app.news.listeners.BookMarksBackClickListener;
import app.news.listeners.BookMarksObserver;
import app.news.list.BookmarkAdapter;
import app.news.viewmodels.BookMarksViewModel;

public class BookMarksActivity extends AppCompatActivity {

   public RecyclerView recyclerView;
   public BookmarkAdapter adapter;
   public BookMarksViewModel viewModel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Passing 0 for both animations makes this screen appear with no transition.
        overridePendingTransition(0,0);
        setContentView(R.layout.activity_book_marks);

        Toolbar toolbar = findViewById(R.id.news_book_mark_toolbar);
        toolbar.setNavigationOnClickListener(new BookMarksBackClickListener(this));

        //declare your recycler view
        recyclerView = findViewById(R.id.book_mark_recycler_view);
        //initialize your adapter
        adapter = new BookmarkAdapter();
        //set adapter to recycler view
        recyclerView.setAdapter(adapter);
        //initialize the viewModel
        viewModel = ViewModelProviders.of(this).get(BookMarksViewModel.class);
        //fetch live data from viewModel
        viewModel.getBookMarks().observe(this,new BookMarksObserver(this));
    }

    //onBackClickListener
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();
        switch (id) {
            // The action bar's up arrow arrives as android.R.id.home. It is handled like the back
            // key and consumed by returning true; every other item goes to the superclass.
            case android.R.id.home:
                onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }
}

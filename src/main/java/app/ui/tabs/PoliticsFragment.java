package app.ui.tabs;

import android.annotation.SuppressLint;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.belririo.wulo.R;

import a.a.a.a.c_2;
import app.news.list.NewsListAdapter4;
import app.news.viewmodel.PoliticsViewModel;
import b.b.a.p;
import b.m.a.k;
import b.t.w;

public class PoliticsFragment extends k {

    public RecyclerView recyclerView;
    public SwipeRefreshLayout swipeRefreshLayout;
    public ProgressBar progressBar;
    public LinearLayout errorLayout;
    public Button retryButton;

    public NewsListAdapter4 adapter;
    public PoliticsViewModel viewModel;

    @SuppressLint("ResourceAsColor")
    @Override
    public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState){
        // The layout is inflated without attaching to the container because the caller attaches
        // the returned view.
        View view = inflater.inflate(R.layout.fragment_politics, container, false);

        swipeRefreshLayout = view.findViewById(R.id.local_politics_swipe_refresh);
        recyclerView = view.findViewById(R.id.local_politics_recycler_view);
        progressBar = view.findViewById(R.id.politics_progressbar);
        errorLayout = view.findViewById(R.id.politics_error_loading);
        retryButton = view.findViewById(R.id.politics_try_again_btn);
        TextView errorMessage = view.findViewById(R.id.politics_try_error_message);

        adapter = new NewsListAdapter4();
        recyclerView.setAdapter(adapter);

        // The view model is obtained through the fragment's own provider, so the same instance is
        // returned across view recreation.
        viewModel = c_2.a(this).a(PoliticsViewModel.class);

        // The paged list observer is registered before the first request so the first result is
        // not missed.
        viewModel.g().a(H(), new PoliticsPagedObserver(this));

        viewModel.d();

        viewModel.f().a(H(), new PoliticsStateObserver(this));

        retryButton.setOnClickListener(new PoliticsRetryListener(this));

        swipeRefreshLayout.setOnRefreshListener(new PoliticsRefreshListener(this));

        viewModel.h().a(H(), new PoliticsLoadStateObserver(this));

        viewModel.e().a(H(), new PoliticsListObserver(this));

        // The adapter's listener is set last, after every observer is in place.
        adapter.listener = new PoliticsAdapterListener(this);
        return view;
    }

    @Override
    public void c(Bundle savedInstanceState){
        SharedPreferences sp = w.a(n());
        // The key is the string form of the resource id number, not the text of the resource, so
        // it stays the same only while the id does.
        boolean isNightMode = sp.getBoolean(String.valueOf(R.string.pref_key_night_mode),false);
        if(isNightMode){
            // Night mode is applied before the superclass call so the chosen theme holds when the
            // fragment is created.
            p.c(2);
        }else {
            p.c(1);
        }
        super.c(savedInstanceState);

        //remove transitional animations
        g().overridePendingTransition(0,0);
    }

}

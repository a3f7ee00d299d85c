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
import app.news.list.NewsFeedAdapter2;
import app.news.viewmodel.SocialViewModel;
import b.b.a.p;
import b.m.a.k;
import b.t.w;

/**
 * A social news tab wiring a paged feed, status observers, retry and pull-to-refresh.
 */
public class SocialFragment extends k {

    public RecyclerView recyclerView;
    public SwipeRefreshLayout swipeRefreshLayout;
    public ProgressBar progressBar;
    public LinearLayout errorLayout;
    public Button retryButton;


    public NewsFeedAdapter2 adapter;
    public SocialViewModel viewModel;


    @SuppressLint("ResourceAsColor")
    @Override
    public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState){
        View view = inflater.inflate(R.layout.fragment_social, container, false);

        swipeRefreshLayout = view.findViewById(R.id.local_social_swipe_refresh);
        recyclerView = view.findViewById(R.id.local_social_recycler_view);
        progressBar = view.findViewById(R.id.social_progressbar);
        errorLayout = view.findViewById(R.id.social_error_loading);
        retryButton = view.findViewById(R.id.social_try_again_btn);
        TextView errorMessage = view.findViewById(R.id.social_try_error_message);

        // A new adapter is made for each view, so the list is filled again from the view model's
        // live data.
        adapter = new NewsFeedAdapter2();
        recyclerView.setAdapter(adapter);

        // The view model is obtained through the fragment's own provider, so the same instance is
        // returned across view recreation.
        viewModel = c_2.a(this).a(SocialViewModel.class);

        // The list observer is registered before loading starts so the first page is not missed.
        viewModel.f().a(H(), new SocialListObserver(this));

        // Loading starts here, on every view creation.
        viewModel.c();

        viewModel.e().a(H(), new SocialLoadingObserver(this));

        retryButton.setOnClickListener(new SocialRetryListener(this));

        swipeRefreshLayout.setOnRefreshListener(new SocialRefreshListener(this));

        //content states
        viewModel.g().a(H(), new SocialContentStateObserver(this));

        //status
        viewModel.d().a(H(), new SocialStatusObserver(this));

        adapter.listener = new SocialAdapterCallback(this);
        return view;
    }

    @Override
    public void c(Bundle savedInstanceState){
        SharedPreferences sp = w.a(n());
        // The key is the string form of the resource id number, not the text of the resource.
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

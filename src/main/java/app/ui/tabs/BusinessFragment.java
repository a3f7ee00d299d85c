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
import app.news.list.NewsListAdapter5;
import app.news.viewmodel.BusinessViewModel;
import b.b.a.p;
import b.m.a.k;
import b.t.w;

/**
 * A business news tab wiring a paged list, status observers, retry and pull-to-refresh.
 */
public class BusinessFragment extends k {

    public RecyclerView recyclerView;
    public SwipeRefreshLayout swipeRefreshLayout;
    public ProgressBar progressBar;
    public LinearLayout errorLayout;
    public Button retryButton;


    public NewsListAdapter5 adapter;
    public BusinessViewModel viewModel;


    @SuppressLint("ResourceAsColor")
    @Override
    public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState){
        View view = inflater.inflate(R.layout.fragment_business, container, false);

        swipeRefreshLayout = view.findViewById(R.id.local_business_swipe_refresh);
        recyclerView = view.findViewById(R.id.local_business_recycler_view);
        progressBar = view.findViewById(R.id.business_progressbar);
        errorLayout = view.findViewById(R.id.business_error_loading);
        retryButton = view.findViewById(R.id.business_try_again_btn);
        TextView errorMessage = view.findViewById(R.id.business_try_error_message);

        // A new adapter is made for each view, so the list is filled again from the view model's
        // live data.
        adapter = new NewsListAdapter5();
        recyclerView.setAdapter(adapter);

        // The view model is obtained through the fragment's own provider, so the same instance is
        // returned across view recreation.
        viewModel = c_2.a(this).a(BusinessViewModel.class);

        // The list observer is registered before loading starts so the first page is not missed.
        viewModel.g().a(H(), new BusinessListObserver(this));

        // Loading starts here, on every view creation.
        viewModel.d();

        viewModel.e().a(H(), new BusinessLoadingObserver(this));

        retryButton.setOnClickListener(new BusinessRetryListener(this));

        swipeRefreshLayout.setOnRefreshListener(new BusinessRefreshListener(this));

        //content states
        viewModel.h().a(H(), new BusinessContentStateObserver(this));

        //status
        viewModel.f().a(H(), new BusinessStatusObserver(this));

        adapter.listener = new BusinessAdapterCallback(this);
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

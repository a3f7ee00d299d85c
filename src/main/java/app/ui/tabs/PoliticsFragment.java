/*
 * Shows the politics news tab by inflating a swipe-refresh list, binding a paged adapter and
 * connecting the view model's news list, loading, refresh and network streams to observers built
 * from the Sport helper classes, each handed this fragment. The swipe gesture and the retry button
 * get Sport listeners, and the adapter gets a Sport listener as well. Those helpers read this
 * fragment's public fields, which are all assigned here first. onCreate applies the saved
 * night-mode choice before the fragment is created.
 */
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

import androidx.lifecycle.ViewModelProviders;
import app.news.list.NewsListAdapter4;
import app.news.viewmodel.PoliticsViewModel;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.fragment.app.Fragment;
import androidx.preference.PreferenceManager;

public class PoliticsFragment extends Fragment {

    public RecyclerView recyclerView;
    public SwipeRefreshLayout swipeRefreshLayout;
    public ProgressBar progressBar;
    public LinearLayout errorLayout;
    public Button retryButton;

    public NewsListAdapter4 adapter;
    public PoliticsViewModel viewModel;

    @SuppressLint("ResourceAsColor")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState){
        View view = inflater.inflate(R.layout.fragment_politics, container, false);

        swipeRefreshLayout = view.findViewById(R.id.local_politics_swipe_refresh);
        recyclerView = view.findViewById(R.id.local_politics_recycler_view);
        progressBar = view.findViewById(R.id.politics_progressbar);
        errorLayout = view.findViewById(R.id.politics_error_loading);
        retryButton = view.findViewById(R.id.politics_try_again_btn);
        TextView errorMessage = view.findViewById(R.id.politics_try_error_message);

        adapter = new NewsListAdapter4();
        recyclerView.setAdapter(adapter);

        // The view model is scoped to this fragment and survives view rebuilds, so the loadNews
        // call below runs again on each rebuild against the same instance.
        viewModel = ViewModelProviders.of(this).get(PoliticsViewModel.class);

        // Observers tied to the view lifecycle stay inactive until the view starts and then get
        // only the latest value, so calling loadNews between registrations loses no current state.
        viewModel.getNewsList().observe(getViewLifecycleOwner(), new SportPagedObserver(this));

        viewModel.loadNews();

        viewModel.getLoadingState().observe(getViewLifecycleOwner(), new SportStateObserver(this));

        retryButton.setOnClickListener(new SportRetryListener(this));

        swipeRefreshLayout.setOnRefreshListener(new SportRefreshListener(this));

        viewModel.getRefreshState().observe(getViewLifecycleOwner(), new SportLoadStateObserver(this));

        viewModel.getNetworkState().observe(getViewLifecycleOwner(), new SportListObserver(this));

        adapter.listener = new SportAdapterListener(this);
        return view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState){
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(getContext());
        // The key is the text of the resource, so it stays the same when the id changes.
        boolean isNightMode = sp.getBoolean(getString(R.string.pref_key_night_mode),false);
        if(isNightMode){
            // setDefaultNightMode applies to the whole app, not just this tab; a missing
            // preference counts as day mode.
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
        }else {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        }
        super.onCreate(savedInstanceState);

        //remove transitional animations
        getActivity().overridePendingTransition(0,0);
    }

}

package app.ui.tabs;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.belririo.wulo.R;

import app.news.list.NewsListAdapter2;
import app.news.viewmodel.TechnologyViewModel;

/**
 * Technology tab with paged news, pull-to-refresh, scroll-to-top after refresh and a trailing
 * network-state row.
 */
public class TechnologyFragment extends Fragment {

    public RecyclerView recyclerView;
    public NewsListAdapter2 adapter;
    public TechnologyViewModel viewModel;
    public SwipeRefreshLayout swipeRefresh;
    public ProgressBar progressBar;
    public LinearLayout errorLayout;
    public Button retryButton;

    @SuppressLint("ResourceAsColor")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_technology, container, false);

        //get views by its id
        swipeRefresh = view.findViewById(R.id.local_technology_swipe_refresh);
        recyclerView = view.findViewById(R.id.local_technology_recycler_view);
        progressBar = view.findViewById(R.id.technology_progressbar);
        errorLayout = view.findViewById(R.id.technology_error_loading);
        retryButton = view.findViewById(R.id.technology_try_again_btn);
        TextView errorMessage = view.findViewById(R.id.technology_try_error_message);

        // Set on the list before any observer can deliver data.
        adapter = new NewsListAdapter2();
        recyclerView.setAdapter(adapter);
        // Fragment-scoped view model, so data survives rotation of the view.
        viewModel = ViewModelProviders.of(this).get(TechnologyViewModel.class);

        //observe the technology news list
        viewModel.getNewsList().observe(getViewLifecycleOwner(), new TechnologyDataObserver(this));

        //load technology news
        viewModel.loadNews();

        //handle technology news loading state
        viewModel.getLoadingState().observe(getViewLifecycleOwner(), new TechnologyStatusObserver(this));

        //retry technology new loading when retry button is clicked
        retryButton.setOnClickListener(new TechnologyRetryListener(this));

        //refresh technology news when pull top is refreshed
        swipeRefresh.setOnRefreshListener(new TechnologyRefreshListener(this));

        //stop refreshing and scroll back to the top once refreshed news are loaded
        viewModel.getRefreshState().observe(getViewLifecycleOwner(), new TechnologyScrollObserver(this));

        //update the network state row at the end of the list
        viewModel.getNetworkState().observe(getViewLifecycleOwner(), new TechnologyPagingObserver(this));

        // Set last, after every observer is in place.
        adapter.listener = new TechnologyAdapterCallback(this);

        return view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The superclass runs first, then the activity's transition is cleared.
        super.onCreate(savedInstanceState);
        //remove transition animation
        getActivity().overridePendingTransition(0, 0);
    }
}

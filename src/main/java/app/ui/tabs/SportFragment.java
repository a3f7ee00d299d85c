/*
 * Builds the sport news tab. It inflates the layout, attaches a NewsListAdapter to the recycler
 * view and gets a SportViewModel scoped to this fragment. Four LiveData streams are observed with
 * the view's lifecycle owner, so their observers stop when the view is destroyed: the news list,
 * loading state, refresh state and network state. Retry clicks and swipe-to-refresh gestures go
 * through ThirdTab helper classes, each of which is given this fragment.
 */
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

import app.news.list.NewsListAdapter;
import app.news.viewmodel.SportViewModel;

public class SportFragment extends Fragment {

    /**
     * These fields are public so the ThirdTab observers and listeners can reach the views, adapter
     * and view model directly; all of them are set in onCreateView.
     */
    public RecyclerView recyclerView;
    public NewsListAdapter adapter;
    public SportViewModel viewModel;
    public SwipeRefreshLayout swipeRefresh;
    public ProgressBar progressBar;
    public LinearLayout errorLayout;
    public Button retryButton;

    @SuppressLint("ResourceAsColor")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_sport, container, false);

        //get views by its id
        swipeRefresh = view.findViewById(R.id.local_sport_swipe_refresh);
        recyclerView = view.findViewById(R.id.local_sport_recycler_view);
        progressBar = view.findViewById(R.id.sport_progressbar);
        errorLayout = view.findViewById(R.id.sport_error_loading);
        retryButton = view.findViewById(R.id.sport_try_again_btn);
        TextView errorMessage = view.findViewById(R.id.sport_try_error_message);

        adapter = new NewsListAdapter();
        recyclerView.setAdapter(adapter);
        // ViewModelProviders.of(this) ties the view model to this fragment, so the view model
        // outlives recreations of the view while the fragment lives.
        viewModel = ViewModelProviders.of(this).get(SportViewModel.class);

        //observe the sport news list
        viewModel.getNewsList().observe(getViewLifecycleOwner(), new ThirdTabListObserver(this));

        //load sport news
        viewModel.loadNews();

        //handle sport news loading view
        viewModel.getLoadingState().observe(getViewLifecycleOwner(), new ThirdTabLoadingObserver(this));

        //retry sport new loading when retry button is clicked
        retryButton.setOnClickListener(new ThirdTabRetryListener(this));

        //refresh sport news when pull top is refreshed
        swipeRefresh.setOnRefreshListener(new ThirdTabRefreshListener(this));

        //handle sport news loading state
        viewModel.getRefreshState().observe(getViewLifecycleOwner(), new ThirdTabContentStateObserver(this));

        //handle the paging network state
        viewModel.getNetworkState().observe(getViewLifecycleOwner(), new ThirdTabStatusObserver(this));

        // Assigned after every observer and listener is registered. The callback is given this
        // fragment.
        adapter.listener = new ThirdTabAdapterCallback(this);

        return view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The zero arguments to overridePendingTransition below give no animation resources, so
        // the host activity's transition runs without animation. getActivity() is non-null here
        // because onCreate runs after attach.
        super.onCreate(savedInstanceState);
        //remove transition animation
        getActivity().overridePendingTransition(0, 0);
    }
}

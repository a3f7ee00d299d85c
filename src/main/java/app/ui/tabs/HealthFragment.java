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

import androidx.appcompat.app.AppCompatDelegate;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;
import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.belririo.wulo.R;

import app.news.list.NewsAdapter;
import app.news.viewmodel.HealthViewModel;

/**
 * Health tab, laid out like the sport tab but using NewsAdapter and applying the saved night-mode
 * preference first.
 */
public class HealthFragment extends Fragment {

    public RecyclerView recyclerView;
    public NewsAdapter adapter;
    public HealthViewModel viewModel;
    public SwipeRefreshLayout swipeRefresh;
    public ProgressBar progressBar;
    public LinearLayout errorLayout;
    public Button retryButton;

    @SuppressLint("ResourceAsColor")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_health, container, false);

        //get views by its id
        swipeRefresh = view.findViewById(R.id.local_health_swipe_refresh);
        recyclerView = view.findViewById(R.id.local_health_recycler_view);
        progressBar = view.findViewById(R.id.health_progressbar);
        errorLayout = view.findViewById(R.id.health_error_loading);
        retryButton = view.findViewById(R.id.health_try_again_btn);
        TextView errorMessage = view.findViewById(R.id.health_try_error_message);

        // The adapter goes on the list before observers start pushing data into it.
        adapter = new NewsAdapter();
        recyclerView.setAdapter(adapter);
        // Scoped to this fragment, so loaded news outlive view recreation.
        viewModel = ViewModelProviders.of(this).get(HealthViewModel.class);

        //observe the health news list
        viewModel.getNewsList().observe(getViewLifecycleOwner(), new FourthTabListObserver(this));

        //load health news
        viewModel.loadNews();

        //handle health news loading view
        viewModel.getLoadingState().observe(getViewLifecycleOwner(), new FourthTabLoadingObserver(this));

        //retry health news loading when retry button is clicked
        retryButton.setOnClickListener(new FourthTabRetryListener(this));

        //refresh health news when pull top is refreshed
        swipeRefresh.setOnRefreshListener(new FourthTabRefreshListener(this));

        //handle health news loading state
        viewModel.getRefreshState().observe(getViewLifecycleOwner(), new FourthTabContentStateObserver(this));

        //handle the paging network state
        viewModel.getNetworkState().observe(getViewLifecycleOwner(), new FourthTabStatusObserver(this));

        // Assigned after observers are registered, the same order the other tabs use.
        adapter.listener = new HealthFragmentCallback(this);

        return view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        //check for preferred theme and adjust the screen visual appeal accordingly
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getContext());
        // The key is the string resource's contents; whatever writes this preference must use the
        // same form.
        final String key = getString(R.string.pref_key_night_mode);
        // A missing preference falls back to day mode.
        boolean nightMode = prefs.getBoolean(key, false);
        // Applied before super.onCreate so the chosen mode is already set when the superclass step runs.
        AppCompatDelegate.setDefaultNightMode(nightMode ? AppCompatDelegate.MODE_NIGHT_YES : AppCompatDelegate.MODE_NIGHT_NO);

        super.onCreate(savedInstanceState);
        //remove transition animation
        getActivity().overridePendingTransition(0, 0);
    }
}

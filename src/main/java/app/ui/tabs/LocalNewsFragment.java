/*
 * Shows a paged, swipe-refreshable local news feed with a progress bar, an error panel and a retry
 * button. onCreateView wires four LiveData streams from LocalNewsViewModel to observer classes.
 * The paged list fills the adapter. The initial state drives the spinner, progress bar and error
 * panel. The refresh state stops the swipe animation and arms a scroll to the top. The network
 * state updates the adapter's status footer. A swipe calls refreshNews and retry calls loadNews,
 * and these classes reach the views through the public fields.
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

import androidx.appcompat.app.AppCompatDelegate;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;
import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.belririo.wulo.R;

import app.news.list.NewsFeedAdapter;
import app.news.viewmodel.LocalNewsViewModel;

public class LocalNewsFragment extends Fragment {

    public RecyclerView recyclerView;
    public SwipeRefreshLayout swipeRefreshLayout;
    public ProgressBar progressBar;
    public LinearLayout errorLayout;
    public Button retryButton;

    public NewsFeedAdapter adapter;
    public LocalNewsViewModel viewModel;

    @Override
    @SuppressLint("ResourceAsColor")
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_news, container, false);

        swipeRefreshLayout = root.findViewById(R.id.local_news_swipe_refresh);
        recyclerView = root.findViewById(R.id.local_news_recycler_view);

        progressBar = root.findViewById(R.id.news_progressbar);
        errorLayout = root.findViewById(R.id.news_error_loading);
        retryButton = root.findViewById(R.id.news_try_again_btn);
        TextView errorMessageTextView = root.findViewById(R.id.news_try_error_message);

        // The adapter is attached before any observer exists, so every submitted list has a view
        // to render into.
        adapter = new NewsFeedAdapter();
        recyclerView.setAdapter(adapter);

        // Observers use the view lifecycle owner so they detach with the view, not the fragment.
        viewModel = ViewModelProviders.of(this).get(LocalNewsViewModel.class);
        viewModel.getPagedNews().observe(getViewLifecycleOwner(), new LocalNewsPagedObserver(this));
        // LiveData redelivers its latest value when an observer starts, so state observers
        // registered after loadNews still see the current state.
        viewModel.loadNews();

        viewModel.getInitialState().observe(getViewLifecycleOwner(), new LocalNewsStateObserver(this));
        retryButton.setOnClickListener(new LocalNewsRetryListener(this));
        swipeRefreshLayout.setOnRefreshListener(new LocalNewsRefreshListener(this));

        viewModel.getRefreshState().observe(getViewLifecycleOwner(), new LocalNewsLoadStateObserver(this));
        viewModel.getNetworkState().observe(getViewLifecycleOwner(), new LocalNewsListObserver(this));
        // The callback is set last, so the adapter has no listener until this line runs.
        adapter.listener = new LocalNewsAdapterListener(this);

        return root;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The night-mode preference is applied before super.onCreate; if the key is missing, day
        // mode is used.
        AppCompatDelegate.setDefaultNightMode(PreferenceManager.getDefaultSharedPreferences(this.getContext())
                .getBoolean(getString(R.string.pref_key_night_mode), false)
                ? AppCompatDelegate.MODE_NIGHT_YES : AppCompatDelegate.MODE_NIGHT_NO);
        super.onCreate(savedInstanceState);
        // Suppresses the activity's transition animation; this requires an attached activity.
        this.getActivity().overridePendingTransition(0, 0);
    }
}

/*
 * Shows the social news tab by inflating a swipe-refresh list, binding a paged feed adapter to it
 * and wiring four live data streams of a view model to observers that update the list, spinner,
 * progress bar and error layout. The swipe gesture calls refreshNews and the retry button calls
 * loadNews on the same view model. Each helper object is handed this fragment and reads its public
 * fields, so those fields are all assigned here before any observer can run. onCreate applies the
 * saved night-mode choice before the fragment is created.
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
import app.news.list.NewsFeedAdapter2;
import app.news.viewmodel.SocialViewModel;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.fragment.app.Fragment;
import androidx.preference.PreferenceManager;

public class SocialFragment extends Fragment {

    public RecyclerView recyclerView;
    public SwipeRefreshLayout swipeRefreshLayout;
    public ProgressBar progressBar;
    public LinearLayout errorLayout;
    public Button retryButton;


    public NewsFeedAdapter2 adapter;
    public SocialViewModel viewModel;


    @SuppressLint("ResourceAsColor")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState){
        View view = inflater.inflate(R.layout.fragment_social, container, false);

        swipeRefreshLayout = view.findViewById(R.id.local_social_swipe_refresh);
        recyclerView = view.findViewById(R.id.local_social_recycler_view);
        progressBar = view.findViewById(R.id.social_progressbar);
        errorLayout = view.findViewById(R.id.social_error_loading);
        retryButton = view.findViewById(R.id.social_try_again_btn);
        TextView errorMessage = view.findViewById(R.id.social_try_error_message);

        adapter = new NewsFeedAdapter2();
        recyclerView.setAdapter(adapter);

        // The view model is scoped to this fragment and survives view rebuilds, so the loadNews
        // call below runs again on each rebuild against the same instance.
        viewModel = ViewModelProviders.of(this).get(SocialViewModel.class);

        // Observers tied to the view lifecycle stay inactive until the view starts and then get
        // only the latest value, so calling loadNews between registrations loses no current state.
        viewModel.getNewsList().observe(getViewLifecycleOwner(), new SocialListObserver(this));

        viewModel.loadNews();

        viewModel.getLoadingState().observe(getViewLifecycleOwner(), new SocialLoadingObserver(this));

        retryButton.setOnClickListener(new SocialRetryListener(this));

        swipeRefreshLayout.setOnRefreshListener(new SocialRefreshListener(this));

        //content states
        viewModel.getRefreshState().observe(getViewLifecycleOwner(), new SocialContentStateObserver(this));

        //status
        viewModel.getNetworkState().observe(getViewLifecycleOwner(), new SocialStatusObserver(this));

        adapter.listener = new SocialAdapterCallback(this);
        return view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState){
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(getContext());
        // The key is the text of the resource, which stays the same when resource ids change.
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

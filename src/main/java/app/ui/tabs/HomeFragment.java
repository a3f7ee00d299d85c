/*
 * Builds the home tab: a swipe-refreshable screen with an image slideshow, three news sections and
 * two banner ads. onCreateView inflates the layout, obtains one fragment-scoped view model per
 * section and attaches each LiveData to a small observer class that holds this fragment and writes
 * to its public adapter and header fields. Each field an observer touches is assigned before its
 * observe call. Header taps switch the hosting activity's page, and loadTopAd and loadBottomAd
 * build ad requests whose handling runs on the UI thread.
 */
package app.ui.tabs;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;
import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.belririo.wulo.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.smarteist.autoimageslider.IndicatorAnimations;
import com.smarteist.autoimageslider.SliderAnimations;
import com.smarteist.autoimageslider.SliderView;

import app.news.NewsViewModel;
import app.news.list.HeadlineNewsAdapter;
import app.news.list.HomeNewsAdapter;
import app.news.list.SlideAdapter;
import app.news.list.SourceNewsAdapter;
import app.news.viewmodel.BusinessViewModel;
import app.news.viewmodel.HomeSliderViewModel;
import app.news.viewmodel.PoliticsViewModel;
import app.news.viewmodel.SportViewModel;

public class HomeFragment extends Fragment {

    /**
     * homeViewModel carries the overall load and its status; each section model supplies one list.
     */
    public NewsViewModel homeViewModel;
    public HomeSliderViewModel sliderViewModel;
    public PoliticsViewModel politicsViewModel;
    public SportViewModel sportViewModel;
    public BusinessViewModel businessViewModel;

    /**
     * Public so the observer and listener classes in this package can reach them.
     */
    public RecyclerView politicsRecyclerView;
    public RecyclerView sportRecyclerView;
    public RecyclerView businessRecyclerView;
    public SourceNewsAdapter politicsAdapter;
    public HomeNewsAdapter sportAdapter;
    public HeadlineNewsAdapter businessAdapter;
    /**
     * The sport and business headers are made visible by their observers when a list arrives.
     */
    public TextView politicsHeaderText;
    public TextView sportHeaderText;
    public TextView businessHeaderText;

    public SwipeRefreshLayout swipeRefreshLayout;

    public AdView topAdView;
    public AdView bottomAdView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The stored night-mode preference is applied before super.onCreate; if the key is absent,
        // the default of false selects day mode.
        AppCompatDelegate.setDefaultNightMode(PreferenceManager.getDefaultSharedPreferences(this.getContext())
                .getBoolean(getString(R.string.pref_key_night_mode), false)
                ? AppCompatDelegate.MODE_NIGHT_YES : AppCompatDelegate.MODE_NIGHT_NO);
        super.onCreate(savedInstanceState);
        // A transition of (0, 0) turns off the activity's transition animation; this needs the
        // fragment to be attached so getActivity() is non-null.
        this.getActivity().overridePendingTransition(0, 0);
    }

    @Override
    @SuppressLint("ResourceAsColor")
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_home, container, false);

        // Scoped to the fragment rather than the view, so the model outlives view recreation, and
        // loadAllNews runs again for each new view.
        homeViewModel = ViewModelProviders.of(this).get(NewsViewModel.class);
        homeViewModel.loadAllNews();

        swipeRefreshLayout = root.findViewById(R.id.home_fragment_swipe_refresh);
        swipeRefreshLayout.setOnRefreshListener(new HomeRefreshListener(this));
        // Observing with the view lifecycle owner stops delivery when this view is destroyed,
        // while the model lives on.
        homeViewModel.getStatusLive().observe(getViewLifecycleOwner(), new HomeStatusObserver(this));

        //populating the slideshow images
        SliderView sliderView = root.findViewById(R.id.home_imageSlider);
        // The same adapter instance is handed to the slider's observer and to the slider view, so
        // data delivered to the observer reaches the slider.
        final SlideAdapter adapter = new SlideAdapter(this.getContext());
        sliderViewModel = ViewModelProviders.of(this).get(HomeSliderViewModel.class);
        sliderViewModel.getSliderNews().observe(getViewLifecycleOwner(), new HomeItemsObserver(this, adapter));

        sliderView.setSliderAdapter(adapter);
        sliderView.setIndicatorAnimation(IndicatorAnimations.WORM);
        sliderView.setSliderTransformAnimation(SliderAnimations.SIMPLETRANSFORMATION);
        sliderView.setAutoCycleDirection(SliderView.AUTO_CYCLE_DIRECTION_BACK_AND_FORTH);
        sliderView.setIndicatorSelectedColor(Color.WHITE);
        sliderView.setIndicatorUnselectedColor(Color.GRAY);
        sliderView.setScrollTimeInSec(4); //set scroll delay in seconds
        // Auto cycling starts before any slider news are delivered, because view-lifecycle
        // observers receive values only once the view is started.
        sliderView.startAutoCycle();

        // Politics News section
        politicsRecyclerView = root.findViewById(R.id.home_politics_recyclerview);
        politicsHeaderText = root.findViewById(R.id.home_politics_header_text);

        // Each section pairs its own adapter class with its own view model and observer.
        politicsAdapter = new SourceNewsAdapter();
        politicsRecyclerView.setAdapter(politicsAdapter);
        politicsViewModel = ViewModelProviders.of(this).get(PoliticsViewModel.class);
        politicsViewModel.getPoliticsNews().observe(getViewLifecycleOwner(), new HomeListObserver(this));

        // Politics header taps select page 3, sport page 2 and business page 4.
        politicsHeaderText.setOnClickListener(new HomePoliticsHeaderListener(this));

        // Sports News section
        sportRecyclerView = root.findViewById(R.id.home_sport_recyclerview);
        sportHeaderText = root.findViewById(R.id.home_sport_header_text);

        sportAdapter = new HomeNewsAdapter();
        sportRecyclerView.setAdapter(sportAdapter);
        sportViewModel = ViewModelProviders.of(this).get(SportViewModel.class);
        sportViewModel.getSportNews().observe(getViewLifecycleOwner(), new HomeSportObserver(this));

        sportHeaderText.setOnClickListener(new HomeSportHeaderListener(this));

        // Business News section
        businessRecyclerView = root.findViewById(R.id.home_business_recyclerview);
        businessHeaderText = root.findViewById(R.id.home_business_header_text);
        businessAdapter = new HeadlineNewsAdapter();
        businessRecyclerView.setAdapter(businessAdapter);
        businessViewModel = ViewModelProviders.of(this).get(BusinessViewModel.class);
        businessViewModel.getBusinessNews().observe(getViewLifecycleOwner(), new HomeBusinessObserver(this));
        businessHeaderText.setOnClickListener(new HomeBusinessHeaderListener(this));

        //Ad management starts here
        Thread adLoadThread = new HomeAdLoadThread(this, root);
        adLoadThread.start();
        Thread adShowThread = new HomeAdShowThread(this, root);
        adShowThread.start();
        //Ad management ends here

        return root;
    }

    /**
     * The ad request is built on the calling thread, and its handling is posted to the UI thread,
     * where it runs at once if the caller is already on that thread.
     */
    void loadTopAd(View root) {
        // Ad management of the first ad
        AdRequest adRequest = new AdRequest.Builder().build();
        // getActivity() must be non-null at this point, so the fragment has to still be attached.
        getActivity().runOnUiThread(new HomeAdOneRunnable(this, root, adRequest));
    }

    //Ad management
    void loadBottomAd(View root) {
        // Ad management of the second ad
        AdRequest adRequest = new AdRequest.Builder().build();
        // Same flow as the top ad, with its own request and runnable.
        getActivity().runOnUiThread(new HomeAdTwoRunnable(this, root, adRequest));
    }

}

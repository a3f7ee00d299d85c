/*
 * Feeds sponsored stories to an auto image slider. Callers fill the public items list and getCount
 * reports its size. Each page binds a headline rendered from HTML, a center-cropped image and a
 * read count, plus a click that opens the story through OpenSlideNewsClickListener. The context
 * given to the constructor is kept for those clicks.
 */
package app.news.list;

import android.content.Context;
import android.os.Build;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import app.news.model.SponsoredNews;
import app.util.AppUtils;
import com.belririo.wulo.R;
import com.bumptech.glide.Glide;
import com.smarteist.autoimageslider.SliderViewAdapter;

import java.util.ArrayList;
import java.util.List;

public class SlideAdapter extends SliderViewAdapter {

    /**
     * Starts empty, and positions index straight into it, so the adapter needs
     * notifyDataSetChanged after the list changes before the slider rebinds.
     */
    public List<SponsoredNews> items;
    public Context context;

    public SlideAdapter(Context context){
        items = new ArrayList<>();
        this.context = context;
    }
    @Override
    public int getCount() {
        // getCount() returns the item count.
        return items.size();
    }

    // creates a slide page from the home_slide_item layout
    @Override
    public SlideViewHolder onCreateViewHolder(ViewGroup parent) {
        View view = AppUtils.inflateLayout(parent, R.layout.home_slide_item, parent, false);
        return new SlideViewHolder(view);
    }

    @Override
    public void onBindViewHolder(SliderViewAdapter.ViewHolder holder, int position) {
        // onCreateViewHolder only creates SlideViewHolder, so the cast matches the holders it
        // produced.
        SlideViewHolder viewHolder = (SlideViewHolder) holder;
        SponsoredNews item = items.get(position);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N){
            viewHolder.headline.setText(Html.fromHtml(item.newsHeadline, Html.FROM_HTML_MODE_LEGACY));

        }
        else {
            viewHolder.headline.setText(Html.fromHtml(item.newsHeadline));
        }
        // Scoping Glide to the item view ties the image request to that view's lifecycle.
        Glide.with(viewHolder.itemView).load(item.newsImage).centerCrop().into(viewHolder.image);
        viewHolder.readCount.setText(item.newsReadNum);
        viewHolder.itemView.setOnClickListener(new OpenSlideNewsClickListener(this, item));
    }

    public class SlideViewHolder extends SliderViewAdapter.ViewHolder{
        public ImageView image;
        public TextView headline;
        public TextView readCount;

        public SlideViewHolder(View view){
            super(view);

            image = view.findViewById(R.id.home_slide_news_image);
            headline = view.findViewById(R.id.home_slide_news_headline);
            readCount = view.findViewById(R.id.home_slide_news_read_num);

        }
    }

}

/*
 * Shows news entries in a RecyclerView and defines the News model they come from. Each row loads
 * an image from a remote uploads path with Glide, falls back to a placeholder drawable, and
 * renders the title and body text as HTML. A tap passes the News at the tapped position to the
 * registered OnNewsSelectedListener. Gson fills News through its SerializedName fields, and News
 * travels between components as a Parcelable. It keeps its date as a formatted string and converts
 * to and from epoch milliseconds in its accessors.
 */
package kz.com.selvedex.adapter.news;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.gson.annotations.SerializedName;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import kz.com.selvedex.R;
import kz.com.selvedex.util.CastUtils;

public class NewsListAdapter extends RecyclerView.Adapter<NewsListAdapter.NewsViewHolder>{

    private ArrayList<News> newsList;
    private OnNewsSelectedListener mListener;


    public NewsListAdapter(ArrayList<News> news) {
        this.newsList = news;
        // A null list is replaced by an empty one, so getItemCount and binding never deal with
        // null.
        if (news == null) {
            this.newsList = new ArrayList<>();
        }
        setHasStableIds(true);
    }


    @Override
    public NewsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row view itself; the parent is still
        // passed so the layout's parameters resolve against it.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_news, parent, false);
        return new NewsViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(NewsViewHolder holder, int position) {

        News news = this.newsList.get(position);

        // The URL is a fixed uploads prefix plus the stored photo file name; if loading fails,
        // news_no_image is shown instead.
        Glide.with(holder.mImage.getContext())
                .load("http://www.news-images.example/web/img/uploads/" + news.getImage())
                .error(R.drawable.news_no_image).into(holder.mImage);
        // Title and text are parsed as HTML, so tags in the feed become styled text rather than
        // showing up raw.
        holder.mTitle.setText(Html.fromHtml(news.getTitle()));
        holder.mDescription.setText(Html.fromHtml(news.getText()));
    }

    @Override
    public int getItemCount() {
        return newsList.size();
    }


    public class NewsViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private ImageView mImage;
        private TextView mTitle, mDescription;


        public NewsViewHolder(View itemView) {
            super(itemView);

            mImage = CastUtils.findView(itemView, R.id.image);
            mTitle = CastUtils.findView(itemView, R.id.title);
            mDescription = CastUtils.findView(itemView, R.id.description);

            itemView.setOnClickListener(this);

        }

        @Override
        public void onClick(View v) {
            // With no listener set, taps do nothing.
            if (mListener != null) {
                mListener.onNewsItemSelected(newsList.get(getAdapterPosition()));
            }
        }

    }


    public void setOnItemSelectedListener(OnNewsSelectedListener listener) {
        mListener = listener;
    }

    public interface OnNewsSelectedListener {
        void onNewsItemSelected(News news);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }



    /**
     * Model for one news entry. The JSON key "photo" maps to image, and every other key maps to
     * the field of the same name.
     */
    public static class News implements Parcelable{
        @SerializedName("id")
        private Integer id;
        @SerializedName("title")
        private String title;
        @SerializedName("date")
        private String date;
        @SerializedName("text")
        private String text;
        @SerializedName("photo")
        private String image;
        @SerializedName("url")
        private String url;

        /**
         * The pattern gives a two-digit year, month and day, then hours, minutes and seconds
         * separated by dashes, with no milliseconds. All instances share it, and it uses the
         * default locale and time zone.
         */
        private static SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yy-MM-dd HH-mm-ss");

        /**
         * date arrives as epoch milliseconds and is formatted at once, so sub-second precision is
         * lost: a value ending in 678 ms comes back from getDate ending in 000.
         */
        public News(Integer id, String title, Long date, String text, String image, String url) {
            this.id = id;
            this.title = title;
            this.date = convertToString(date);
            this.text = text;
            this.image = image;
            this.url = url;
        }

        public Integer getId() { return id;}

        public void setId(Integer id) {this.id = id;}

        public String getTitle() {return title;}

        public void setTitle(String title) {this.title = title;}

        /**
         * Parses the stored string on each call instead of keeping a number.
         */
        public Long getDate() {
            return convertFromString(date);
        }

        public void setDate(Long date) {this.date = convertToString(date);}

        public String getText() {return text;}

        public void setText(String text) {this.text = text;}

        public String getImage() {return image;}

        public void setImage(String image) {this.image = image;}

        public String getUrl() {return url;}

        public void setUrl(String url) {this.url = url;}

        /**
         * If the string does not match the pattern, the exception is printed and 0 is returned, so
         * callers get the epoch start rather than an error.
         */
        public Long convertFromString(String date){
            Long time = Long.valueOf(0);
            try {
                time = simpleDateFormat.parse(date).getTime();
            } catch (ParseException e) {
                e.printStackTrace();
            }
            return time;
        }

        public String convertToString(Long date){
            return simpleDateFormat.format(new Date(date));
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel parcel, int i) {
            // id is a boxed Integer that may be null, so writeValue is used; writeInt could not
            // carry a null.
            parcel.writeValue(id);
            parcel.writeString(title);
            parcel.writeString(date);
            parcel.writeString(text);
            parcel.writeString(image);
            parcel.writeString(url);
        }

        /**
         * Fields must be read in exactly the order writeToParcel writes them; changing the order
         * on either side mixes up the strings.
         */
        protected News(Parcel in) {
            id = (Integer) in.readValue(Integer.class.getClassLoader());
            title = in.readString();
            date = in.readString();
            text = in.readString();
            image = in.readString();
            url = in.readString();
        }

        /**
         * Android looks up this static CREATOR field by name to rebuild News objects and arrays
         * from a Parcel.
         */
        public static final Parcelable.Creator<News> CREATOR = new Parcelable.Creator<News>() {
            @Override
            public News createFromParcel(Parcel in) {
                return new News(in);
            }

            @Override
            public News[] newArray(int size) {
                return new News[size];
            }
        };
    }
}

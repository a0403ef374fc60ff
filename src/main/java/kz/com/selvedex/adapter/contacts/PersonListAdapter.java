package kz.com.selvedex.adapter.contacts;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.IntDef;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kz.com.selvedex.R;
import kz.com.selvedex.util.CastUtils;
import kz.com.selvedex.util.ImageLoaderUtils;

/**
 * Shows person rows and text headings in one list, with filtering over a kept copy of the full
 * list.
 */
public class PersonListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Декларация конкретных поддерживаемых типов.
     */
    @Retention(RetentionPolicy.SOURCE)
    @IntDef({TYPE_ITEM_REGIONAL, TYPE_HEADER, TYPE_ITEM_DISTRICT, TYPE_TEXT})
    protected @interface PersonItemType{}
    public static final int TYPE_ITEM_REGIONAL = 0;
    public static final int TYPE_HEADER = 1; // Заголовок
    public static final int TYPE_ITEM_DISTRICT = 2;  // District менеджер
    public static final int TYPE_TEXT = 3; // Текстовый раздел

    private OnPersonSelectedListener mListener;
    private ArrayList<PersonListItem> personListItemsFiltered;
    private final ArrayList<PersonListItem>  personListItemsFull;

    public static class PersonListItem {

        private int mId;
        private String mName;
        private int mType;
        /**
         * Holds an optional city on the first line, then the job title, separated by a newline.
         */
        public String mPosition;
        private String mImage;

        public PersonListItem(int typeItem, int id, String name, String position, String image) {
            mId = id;
            mType = typeItem;
            mName = name;
            mPosition = position;
            mImage = image;
        }

        /**
         * Note the argument order here differs from the five-argument constructor: id comes first.
         */
        public PersonListItem(int id, int typeItem, String name) {
            mId = id;
            mType = typeItem;
            mName = name;
        }

        /**
         * Text headings have id 0, so their stable id is 0 + 3*1000 = 3000.
         */
        public PersonListItem(String lable) {
            mType = TYPE_TEXT;
            mName = lable;
        }
        /**
         * Returns everything after the first line joined without separators, e.g.
         * "Almaty\nSales\nLead" gives "SalesLead"; a single line is returned whole.
         */
        public String getPosition()
        {
            String resultPosition;
            String position = mPosition;
            // Throws if mPosition is null, as it is for items built by the shorter constructors.
            String[] parts = position.split("\n");
            int lineCount = parts.length;
            if (lineCount<2)
                resultPosition = position;
            else {
                StringBuilder str = new StringBuilder();
                for (int i = 1; i < parts.length; i++) {
                    str.append(parts[i]);
                }
                resultPosition = str.toString();
            }
            return resultPosition;
        }

        /**
         * Returns the first line only when there are at least two lines, otherwise an empty
         * string.
         */
        public String getCity()
        {
            String position = mPosition;
            String[] parts = position.split("\n");
            int lineCount = parts.length;
            if (lineCount<2)
                return "";
            else
                return parts[0];
        }
    }

    public PersonListAdapter(ArrayList<PersonListItem> personListItems) {
        if (personListItems == null) {
            this.personListItemsFiltered = new ArrayList<>(); // create an empty list here
        } else {
            this.personListItemsFiltered = personListItems;
        }
        // The full list is a separate copy, so filtering never removes items from it.
        this.personListItemsFull = new ArrayList<>(this.personListItemsFiltered);
        setHasStableIds(true);
    }

    /**
     * Получаем конкретный тип представления и инфлейтим ее.
     * создаем новый объект ViewHolder для него.
     *
     * @param parent   ViewGroup в который будет добавлен наш новый раздел Просмотр.
     * @param viewType [PersonItemType] что будет задавать, что
     *                .xml файл для надувания и создание viewholder.
     * @return Новый ViewHolder.
     * @throws RuntimeException Если viewType не совпадает ни с одной из поддерживаемых видов
     */
    @NonNull @Override public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        int layoutId;
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Regional, header and district rows all use the person layout; only TYPE_TEXT gets the
        // heading layout.
        switch (viewType) {
            case TYPE_ITEM_REGIONAL:
            case TYPE_HEADER:
            case TYPE_ITEM_DISTRICT:
                layoutId = R.layout.list_item_manager;
                View viewItemD = inflater.inflate(layoutId, parent, false);
                return new PersonViewHolder(viewItemD);
            case TYPE_TEXT:
                layoutId = R.layout.list_item_manager_header;
                View viewText = inflater.inflate(layoutId, parent, false);
                return new HeaderViewHolder(viewText);
            default:
                throw new RuntimeException("there is no type that matches the type "
                        + viewType + " + make sure your using types correctly");
        }
    }

    @Override public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        if(holder instanceof PersonViewHolder) {
            PersonViewHolder personViewHolder = (PersonViewHolder) holder;
            personViewHolder.mName.setText(personListItemsFiltered.get(position).mName);
            personViewHolder.mPosition.setText(personListItemsFiltered.get(position).getPosition());
            personViewHolder.mCity.setText(personListItemsFiltered.get(position).getCity());
            // The image name has no extension here; the loaded path adds ".png" to it.
            Log.e("del", "file:///android_asset/images/faces/" + personListItemsFiltered.get(position).mImage);
            ImageLoaderUtils.displayRoundedImageFromAssets(personViewHolder.mImage, "file:///android_asset/images/faces/" + personListItemsFiltered.get(position).mImage + ".png");
        }
        else if(holder instanceof HeaderViewHolder) {
            HeaderViewHolder headerViewHolder = (HeaderViewHolder) holder;
            headerViewHolder.mText.setText(personListItemsFiltered.get(position).mName);
        }
    }

    @Override public int getItemViewType(int position) {
        return personListItemsFiltered.get(position).mType;
    }

    /**
     * Этот метод обеспечивает уникальность stableIds для элементов разных типов,
     * чтобы позволить RecyclerView анимировать полностью.
     *
     * @param position Позиция для Item
     * @return stableId Для предоставления определенной viewHolder
     */
    @Override public long getItemId(int position) {
        PersonListItem listItem = personListItemsFiltered.get(position);
        // Mixes the type into the id so items of different types with the same id stay distinct,
        // e.g. id 5 of type 2 gives 2005; this holds only while ids stay below 1000.
        return listItem.mId + (listItem.mType*1000);
    }

    /**
     * Метод получения ID, из списка пунктов
     *
     * @param position Позиция для Item
     * @return Id для персоны в listItem
     */
    public long getItemRealId(int position) {
        // Returns the id without the type offset added by getItemId.
        return personListItemsFiltered.get(position).mId;
    }

    @Override public int getItemCount() {
        return personListItemsFiltered.size();
    }

    public void setOnItemSelectedListener(OnPersonSelectedListener listener) {
        mListener = listener;
    }


    public void filter(String text) {
        // filterList always builds an ArrayList, so the cast holds.
        personListItemsFiltered = (ArrayList<PersonListItem>) filterList(this.personListItemsFull, text);
        notifyDataSetChanged();
    }

    private List<PersonListItem> filterList(List<PersonListItem> originalList, String filterText) {
        // Matching is case-insensitive, and an empty filter text matches every person.
        filterText = filterText.toLowerCase();
        List<PersonListItem> filteredList = new ArrayList<>();

        // Walks backwards so that a heading (TYPE_TEXT) is kept only when a matching person
        // follows it in the original order; itemType records the last kept type.
        int itemType = TYPE_TEXT;
        for(int i = originalList.size() - 1; i >= 0; i--) {
            PersonListItem listItem = originalList.get(i);
            String pName = listItem.mName != null? listItem.mName.toLowerCase() : "";
            String pPosition = listItem.mPosition != null? listItem.mPosition.toLowerCase() : "";
                // Persons are matched on name or on the full position text, including the city
                // line.
                if(listItem.mType != TYPE_TEXT) {
                    if (pName.contains(filterText) || pPosition.contains(filterText)) {
                        filteredList.add(listItem);
                        itemType = listItem.mType;
                    }
                } else {
                    // Once a heading is kept, itemType becomes TYPE_TEXT, so at most one heading
                    // is kept for each run of matches after it.
                    if(itemType != TYPE_TEXT) {
                        filteredList.add(listItem);
                        itemType = listItem.mType;
                    }
                }
        }
        // Restores the original order after the backward walk.
        Collections.reverse(filteredList);
        return filteredList;
    }

    public interface OnPersonSelectedListener {
        void onPersonSelected(int id, int type);
    }

    private class HeaderViewHolder extends RecyclerView.ViewHolder {

        private TextView mText;

        public HeaderViewHolder(View itemView) {
            super(itemView);
            mText = CastUtils.findView(itemView, R.id.text);
        }
    }

    private class PersonViewHolder
            extends RecyclerView.ViewHolder
            implements View.OnClickListener {

        private TextView mName;
        private TextView mPosition;
        private TextView mCity;
        private ImageView mImage;

        public PersonViewHolder(View itemView) {
            super(itemView);
            mName = CastUtils.findView(itemView, R.id.name);
            mPosition = CastUtils.findView(itemView, R.id.post);
            mImage = CastUtils.findView(itemView, R.id.image);
            mCity = CastUtils.findView(itemView, R.id.tvContactCity);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            Log.v(PersonListAdapter.class.getSimpleName(), "position" + getItemRealId(getAdapterPosition()));
            // Passes the real id without the type offset, along with the row's view type.
            mListener.onPersonSelected((int) getItemRealId(getAdapterPosition()), getItemViewType());
        }
    }
}

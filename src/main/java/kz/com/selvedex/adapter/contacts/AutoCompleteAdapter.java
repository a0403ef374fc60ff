/*
 * Array adapter that shows a list of strings as dropdown rows, each built from the
 * autocomplete_item layout with its text1 view set to the string at that position.
 */
package kz.com.selvedex.adapter.contacts;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.annotation.NonNull;

import java.util.ArrayList;

import kz.com.selvedex.R;

public class AutoCompleteAdapter extends ArrayAdapter<String> {

    private Context context;

    public AutoCompleteAdapter(Context context, ArrayList<String> data) {
        super(context, R.layout.autocomplete_item, data);
        this.context = context;
    }

    /**
     * Method to display items in the dropdown
     */
    @Override
    public @NonNull
    View getView(int position, View convertView, @NonNull ViewGroup parent) {
        //get the inflater and inflate the XML layout for each item
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(
                Context.LAYOUT_INFLATER_SERVICE);
        // attachToRoot is false, so the dropdown attaches the returned row itself, while parent
        // still supplies its layout params.
        View vi = inflater.inflate(R.layout.autocomplete_item, parent, false);

        ((TextView) vi.findViewById(R.id.text1)).setText(getItem(position));

        return vi;
    }
}

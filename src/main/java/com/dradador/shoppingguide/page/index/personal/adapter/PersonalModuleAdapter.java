/*
 * Backs a grid of personal module items. Each cell is a TextView with the item's title. The same
 * object, registered as the grid's item click listener, turns a click at a position into a jump
 * using that item's jump type, jump value and title.
 */
package com.dradador.shoppingguide.page.index.personal.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dataoke.shoppingguide.app668558.R;
import com.dradador.shoppingguide.model.PersonalModules;
import com.dradador.shoppingguide.util.intent.IntentNavigator;

import java.util.List;

/**
 * The titles of a personal module grid; a click follows the item's jump.
 */
public class PersonalModuleAdapter extends BaseAdapter implements AdapterView.OnItemClickListener {

    private final List<PersonalModules.Item> items;

    public PersonalModuleAdapter(List<PersonalModules.Item> items) {
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position also serves as the id.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled convertView is reused as it is. The cast needs item_personal_module's root to
        // be a TextView.
        TextView view = (TextView) (convertView != null ? convertView
                : LayoutInflater.from(parent.getContext()).inflate(R.layout.item_personal_module, parent, false));
        view.setText(items.get(position).getTitle());
        return view;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        PersonalModules.Item item = items.get(position);
        // The item is looked up by the clicked position in the same list that getView drew, so the
        // jump matches the title the user saw.
        IntentNavigator.jump(parent.getContext(), item.getJump_type(), item.getJump_value(), item.getTitle());
    }
}

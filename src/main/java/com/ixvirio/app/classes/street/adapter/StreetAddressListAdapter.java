package com.ixvirio.app.classes.street.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;

import com.ixvirio.app.classes.street.model.Contact;
import com.ixvirio.app.classes.street.presenter.StreetAddressItemPresenter;
import com.ixvirio.app.classes.street.widget.StreetAddressItemView;
import com.ixvirio.router.Router;

import java.util.ArrayList;

/**
 * The user's delivery addresses. A tap picks the address for the caller in selector mode, and
 * opens it for editing otherwise. A list header may shift positions, so taps are mapped through
 * the list's own adapter position.
 */
public class StreetAddressListAdapter extends BaseAdapter implements AdapterView.OnItemClickListener {

    /** Request code of the edit screen; its result makes the list reload. */
    private static final int REQUEST_EDIT = 1;

    private final Activity activity;
    private ArrayList<Contact> contacts = new ArrayList<>();
    private boolean selectorMode = false;

    public StreetAddressListAdapter(Activity activity) {
        this.activity = activity;
    }

    public void setSelectorMode(boolean selectorMode) {
        this.selectorMode = selectorMode;
    }

    public void refresh(ArrayList<Contact> contacts) {
        this.contacts = contacts == null ? new ArrayList<Contact>() : contacts;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return contacts.size();
    }

    @Override
    public Contact getItem(int position) {
        return contacts.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        StreetAddressItemView view = convertView instanceof StreetAddressItemView
                ? (StreetAddressItemView) convertView : new StreetAddressItemView(activity);
        StreetAddressItemPresenter presenter = (StreetAddressItemPresenter) view.getPresenter();
        presenter.setSelectorMode(selectorMode);
        presenter.setContact(getItem(position));
        // 2 for a lone row, 0 for the first, 1 for the others.
        presenter.setItemLine(getCount() == 1 ? 2 : (position == 0 ? 0 : 1));
        view.render();
        return view;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Object item = parent.getItemAtPosition(position);
        if (!(item instanceof Contact)) {
            return;
        }
        Contact contact = (Contact) item;
        if (selectorMode) {
            Intent intent = new Intent();
            intent.putExtra("street_contact_info_key", contact);
            activity.setResult(Activity.RESULT_OK, intent);
            activity.finish();
        } else {
            Router.Street.createStreetAddOrEditAddressStation()
                    .setIsEditMode(true)
                    .setContact(contact)
                    .startForResult(activity, REQUEST_EDIT);
        }
    }
}

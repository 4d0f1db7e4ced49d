/*
 * Subclasses supply the item count and each item's text. getItemView reuses a given view or
 * inflates a new one, then sets its text. Wheels subscribe through the package-private register
 * and unregister methods, and refresh notifies every registered observer through the
 * DataSetObservable.
 */
package com.sellavik.yaoqianshu.view.wheel;

import android.content.Context;
import android.database.DataSetObservable;
import android.database.DataSetObserver;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * Items of a WheelView: each is inflated from the item layout, and the TextView with the text
 * resource id shows getItemText.
 */
public abstract class TextWheelAdapter {
    private final DataSetObservable observable = new DataSetObservable();
    private final LayoutInflater inflater;
    private final int itemResource;
    /**
     * Must be set before the first getItemView, since each item's text view is looked up by this
     * id.
     */
    private int textViewResource;

    protected TextWheelAdapter(Context context, int itemResource) {
        this.inflater = LayoutInflater.from(context);
        this.itemResource = itemResource;
    }

    public void setTextViewResource(int textViewResource) {
        this.textViewResource = textViewResource;
    }

    protected abstract CharSequence getItemText(int index);

    public abstract int getItemsCount();

    public View getItemView(int index, View convertView, ViewGroup parent) {
        // A supplied convertView is reused as it is, and only its text is replaced.
        if (convertView == null) {
            convertView = inflater.inflate(itemResource, parent, false);
        }
        ((TextView) convertView.findViewById(textViewResource)).setText(getItemText(index));
        return convertView;
    }

    /**
     * Tells the wheels showing this adapter to rebuild their items.
     */
    public void refresh() {
        observable.notifyChanged();
    }

    void registerDataSetObserver(DataSetObserver observer) {
        // DataSetObservable throws if the same observer is registered twice or an unknown one is
        // unregistered, so wheels must pair these calls.
        observable.registerObserver(observer);
    }

    void unregisterDataSetObserver(DataSetObserver observer) {
        observable.unregisterObserver(observer);
    }
}

/*
 * Shows a centered list of strings at 90% of screen width, with a title and a cancel button, and
 * reports the index of the tapped row to a listener. show() replaces the contents of the one list
 * the adapter wraps, shows the window, sets the title if it is non-empty, and tells the adapter to
 * redraw. Tapping a row does not close the dialog; only cancel does.
 */
package com.lanrerio.dialog;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class ListDialog extends BaseDialog {
    private Button no;
    private TextView titleView;
    private ArrayAdapter arrayAdapter;
    private IItemClickListener itemClickListener;
    /**
     * The same instance is used for the dialog's whole lifetime, and the adapter holds a reference
     * to it.
     */
    private List<String> list = new ArrayList<>();

    public ListDialog(Context context) {
        super(context, R.style.CustomDialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_list);
        no = findViewById(R.id.btn_cancel);
        titleView = findViewById(R.id.tv_title);

        ListView listView = findViewById(R.id.lv_content);
        // Built on the dialog's own list, which show() refills before showDialog triggers
        // onCreate.
        arrayAdapter = new ArrayAdapter(getContext(), R.layout.dialog_list_item, list);
        listView.setAdapter(arrayAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // The index is the row's position in the list passed to the latest show().
                if (itemClickListener != null) itemClickListener.onItemClick(i);
            }
        });
        no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }


    public void show(final String title, List<String> listData,
                     final IItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
        // The adapter keeps this list, so it is refilled rather than replaced; null leaves it empty.
        list.clear();
        if (listData != null) list.addAll(listData);
        showDialog(Gravity.CENTER, R.style.AnimCenter, 0.9f, 0);
        if (!TextUtils.isEmpty(title))
            titleView.setText(title);
        // Needed on later shows, when onCreate does not run again and the adapter must pick up the
        // refilled list.
        arrayAdapter.notifyDataSetChanged();
    }


    public interface IItemClickListener {
        void onItemClick(int position);
    }
}

/*
 * A focusable popup that fetches the bank list once in its constructor, keeps the full list in
 * allBanks and the filtered view in shownBanks, and refilters on every text change. The response
 * is parsed on OkHttp's worker thread, but both lists change only on the main thread through a
 * Handler, because the ArrayAdapter is bound to shownBanks. A tap reports the bank at that
 * position in shownBanks to the listener, then dismisses.
 */
package com.selvelio.dzkxt.lg.utils;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.Toast;

import com.selvelio.dzkxt.myapplication.R;
import com.squareup.okhttp.Callback;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * 选择所属银行的弹窗：加载银行列表（GET ConVers.SuperBankCode），可按输入文字筛选，
 * 点中一家后把银行名交给 OnScannerListenner 并关闭。
 */
public class MyFindPopWindow extends PopupWindow {

    /**
     * Full list from the server; it is appended to only on the main thread after a successful
     * load.
     */
    private final List<String> allBanks = new ArrayList<>();
    /**
     * Backing list of the adapter: filter clears and refills it in place, so the adapter must keep
     * this same instance.
     */
    private final List<String> shownBanks = new ArrayList<>();
    private final ArrayAdapter<String> adapter;
    private final EditText etFind;
    private MyPopWindow.OnScannerListenner onScannerListenner;

    public MyFindPopWindow(Context context, int width, int height) {
        // The final true makes the popup focusable so the EditText can take keyboard input.
        super(View.inflate(context, R.layout.pop_window_find, null), width, height, true);
        setBackgroundDrawable(new ColorDrawable(0));
        View view = getContentView();
        etFind = view.findViewById(R.id.edit_my_popwindow);
        ListView listView = view.findViewById(R.id.lv_my_popwindow);
        adapter = new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, shownBanks);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                // The position is looked up in shownBanks, not allBanks, because the list displays
                // the filtered view.
                if (onScannerListenner != null) {
                    onScannerListenner.onScannerOnClick(shownBanks.get(position));
                }
                dismiss();
            }
        });
        view.findViewById(R.id.back_my_popwindow).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        etFind.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                filter();
            }
        });
        // Loading starts at construction, so the list may still be empty when the popup is first
        // shown; it fills in when the response arrives.
        loadBanks();
    }

    public void setScannerListenner(MyPopWindow.OnScannerListenner onScannerListenner) {
        this.onScannerListenner = onScannerListenner;
    }

    /**
     * 未显示时在 view 所在窗口居中显示，已显示时关闭。
     */
    public void showPopupWindow(View view) {
        if (!isShowing()) {
            showAtLocation(view, Gravity.CENTER, 0, 0);
        } else {
            dismiss();
        }
    }

    private void filter() {
        // Matching is a plain case-sensitive substring test, and empty text matches every bank, so
        // clearing the field restores the full list.
        String text = etFind.getText().toString();
        shownBanks.clear();
        for (String bank : allBanks) {
            if (bank.contains(text)) {
                shownBanks.add(bank);
            }
        }
        adapter.notifyDataSetChanged();
    }

    private void loadBanks() {
        // A main-looper Handler lets the worker-thread callbacks below reach the UI.
        final Handler handler = new Handler(Looper.getMainLooper());
        Request request = new Request.Builder().get().url(ConVers.baseHttp + ConVers.SuperBankCode).build();
        new OkHttpClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Request request, IOException e) {
                // A network failure is only logged; the list stays empty and the user sees no
                // message.
                e.printStackTrace();
            }

            @Override
            public void onResponse(Response response) throws IOException {
                // The body is read whatever the HTTP status; a body without data.listSBC throws
                // during parsing and takes the toast path below.
                String body = response.body().string();
                KLog.i(body);
                final List<String> banks = new ArrayList<>();
                try {
                    // The expected shape is {"data":{"listSBC":[{"bankName":...}]}}; a missing key
                    // at any level throws.
                    JSONArray array = new JSONObject(body).getJSONObject("data").getJSONArray("listSBC");
                    for (int i = 0; i < array.length(); i++) {
                        banks.add(array.getJSONObject(i).getString("bankName"));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            Toast.makeText(getContentView().getContext(), "银行列表加载失败", Toast.LENGTH_SHORT).show();
                        }
                    });
                    // Returning here leaves allBanks unchanged, so a partly parsed list is never
                    // shown.
                    return;
                }
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // The banks are appended, not replaced; loadBanks is called only from the
                        // constructor, so the list is filled once per popup.
                        allBanks.addAll(banks);
                        filter();
                    }
                });
            }
        });
    }
}

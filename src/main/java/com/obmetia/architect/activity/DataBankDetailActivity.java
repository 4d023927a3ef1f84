/*
 * Shows the files of one data-bank entry, chosen by the "id" extra, under a header that holds the
 * entry's name. The list loads once, through loadDetail to the presenter, whose result arrives in
 * showDataBankDetail; there is no paging or refresh. Tapping an image file opens it in
 * ImageListShowActivity. Tapping any other file shows a confirm dialog, asks for storage
 * permission, and then posts message 1 to downloadHandler. downloadHandler starts DownloadService
 * with the URL and a file name taken from the URL.
 */
package com.obmetia.architect.activity;

import android.Manifest;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obmetia.architect.MyApplication;
import com.obmetia.architect.R;
import com.obmetia.architect.adapter.DataBankDetailRvAdapter;
import com.obmetia.architect.bean.DataBankDetailBean;
import com.obmetia.architect.common.base.BaseActivity;
import com.obmetia.architect.common.base.DownloadService;
import com.obmetia.architect.common.base.ImageListShowActivity;
import com.obmetia.architect.presenter.DataBankDetailPresenter;
import com.obmetia.baseliabrary.common.BaseQuickAdapter;
import com.obmetia.baseliabrary.common.MyGridLayoutManager;

import app.core.lib.handler.MessageHandler;
import app.ui.binding.DataBankDetailBinding;
import app.util2.CommonUtils;
import app.ui.view.DataBankDetailView;
import app.ui.dialog.CommonDialog;
import app.ext.permission.PermissionRequest;

import lib.reactive.functions.ResultCallback;

import java.util.ArrayList;

public class DataBankDetailActivity extends BaseActivity<DataBankDetailBinding, DataBankDetailPresenter<DataBankDetailView>, DataBankDetailView> implements DataBankDetailView {

    public DataBankDetailRvAdapter adapter;
    /**
     * Taken from the "id" extra; it is -1 when the extra is absent and is still sent to the
     * presenter.
     */
    public int id;
    public TextView nameView;
    /**
     * A raw list reused on every image tap; it holds only the URL that was tapped.
     */
    public ArrayList imageList;

    @Override
    public void onPageInit() {
        super.onPageInit();
        // Refresh and load-more are turned off because the detail is loaded once.
        binding.refreshLayout.setEnableLoadMore(false);
        binding.refreshLayout.setEnableRefresh(false);
        adapter = new DataBankDetailRvAdapter(R.layout.databank_detail_rv_item);
        MyGridLayoutManager sortlayoutManager = new MyGridLayoutManager(context, 1, RecyclerView.VERTICAL, false);
        binding.recyclerView.setLayoutManager(sortlayoutManager);
        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.setNestedScrollingEnabled(false);
        binding.recyclerView.setItemViewCacheSize(15);

        // addHeader uses adapter, so it must run after the adapter is created.
        addHeader();
        adapter.bindToRecyclerView(binding.recyclerView);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                DataBankDetailBean.DatabasesBean dataBean = DataBankDetailActivity.this.adapter.getData().get(position);
                String type = CommonUtils.nullToEmpty(dataBean.getFiletype());
                String url = CommonUtils.nullToEmpty(dataBean.getFile());
                // The file type is compared without regard to case. A null or empty type, or any
                // type not listed, goes to the download dialog.
                if (type.equalsIgnoreCase("png") || type.equalsIgnoreCase("jpg") || type.equalsIgnoreCase("jpeg") || type.equalsIgnoreCase("gif")) {
                    Intent intent = new Intent(context, ImageListShowActivity.class);
                    if (imageList == null) {
                        imageList = new ArrayList();
                    }
                    // Cleared so that the viewer shows only the image just tapped.
                    imageList.clear();
                    imageList.add(url);
                    intent.putStringArrayListExtra("imageList", imageList);
                    context.startActivity(intent);
                } else {
                    showDownloadDialog(url);
                }
            }
        });
        getEmptyView(adapter, getString(R.string.data_nothing), R.drawable.icon_order_none);
    }

    private void addHeader() {
        View inflate = View.inflate(context, R.layout.databank_detail_header, null);
        nameView = inflate.findViewById(R.id.name_tv);
        adapter.addHeaderView(inflate);
    }

    private void loadDetail() {
        if (presenter != null) {
            presenter.loadDataBankDetail(id);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onClick(View v) {
        int vid = v.getId();
        super.onClick(v);
    }

    @Override
    public void onStart() {
        super.onStart();
    }


    @Override
    public void releaseHandler() throws Exception {
        super.releaseHandler();
    }

    @Override
    public void initPage() throws Exception {
        super.initPage();
        Intent intent = getIntent();
        id = intent.getIntExtra("id", -1);
        // The toolbar shows a fixed Chinese title instead of an intent extra.
        setTextValue(binding.toolbar.titleTv, "资料详情");
        loadDetail();
    }


    @Override
    public DataBankDetailPresenter createPresenter() {
        return new DataBankDetailPresenter<>();
    }

    @Override
    public DataBankDetailBinding createBinding() {
        return DataBankDetailBinding.inflate(LayoutInflater.from(this));
    }

    @Override
    public void showDataBankDetail(DataBankDetailBean data) {
        // Replaces the whole list; the name goes into the header view that addHeader keeps.
        adapter.setNewData(data.getDatabases());
        setTextValue(nameView, data.getName());
    }

    @Override
    public void initData() {

    }

    // Starts the download service for the URL carried in the message
    public MessageHandler downloadHandler = new MessageHandler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            try {
                // Only message code 1 starts a download; other codes are ignored, and the method
                // returns false.
                if (msg.what == 1) {
                    String url = (String) msg.obj;
                    // The text after the last slash is the file name. Example:
                    // "files/docs/report.pdf" gives "report.pdf". With no slash, lastIndexOf
                    // returns -1 and the whole URL is used.
                    String substring = url.substring(url.lastIndexOf("/") + 1);
                    Intent service = new Intent(context, DownloadService.class);
                    service.putExtra("Down_Url", url);
                    service.putExtra("File_Name", substring);
                    startService(service);
                }
            } catch (Exception e) {
                // Exceptions, such as a null message object, are reported and not rethrown.
                MyApplication.reportException(e);
            }
            return false;
        }
    });

    private void showDownloadDialog(final String url) {
        lastDialogType = -1;
        // One dialog is created lazily and reused for each tap; it is styled again each time it is
        // shown.
        if (dialog == null) {
            dialog = new CommonDialog(this, R.style.MyDialog);
        }
        dialog.show();
        dialog.setCanceledOnTouchOutside(false);
        dialog.setTextStyles(32.0F, R.color.base_black, 0, 0.0F, R.color.login_dialog_otherTitle, 8);
        dialog.setTitle(getString(R.string.download_hint));

        dialog.getTitleView().setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        dialog.getOkView().setText(getString(R.string.confirm));
        dialog.getOkView().setTextColor(context.getResources().getColor(R.color.baseColor));
        dialog.getCancelView().setText(getString(R.string.cancel));
        dialog.getCancelView().setTextColor(context.getResources().getColor(R.color.base_black));
        // The listener is set again on every call, so it always holds the URL that was just
        // tapped.
        dialog.getOkView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // The download starts only if storage permission is granted; if it is refused,
                // nothing happens after the dialog closes.
                new PermissionRequest(DataBankDetailActivity.this)
                        .request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                        .subscribe((ResultCallback<Boolean>) result -> {
                            if (result) {
                                // The URL travels in msg.obj with code 1, which is the only code
                                // downloadHandler acts on.
                                Message message = Message.obtain();
                                message.what = 1;
                                message.obj = url;
                                downloadHandler.sendMessage(message);
                            }
                        });
            }
        });
    }


}

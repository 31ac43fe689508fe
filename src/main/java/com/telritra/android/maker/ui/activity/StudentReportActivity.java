/*
 * Lists the logged-in student's reports page by page and lets the user search them by name,
 * refresh, load more and open a report file. Requests go through BulletinPresenter.showBulletin
 * with the user id, a keyword and a page number. Results come back through the BulletinView
 * callbacks, which fill the adapter, track pageIndex and toggle the refresh layout's load-more
 * state. Tapping a row opens a file already saved in the report folder, or downloads it there
 * first and marks the row as downloading until the transfer is done.
 */
package com.telritra.android.maker.ui.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.telritra.android.adapter.listener.ItemClickListener;
import com.telritra.android.maker.AppContext;
import com.telritra.android.maker.R;
import com.telritra.android.maker.adpater.report.StudentReportAdapter;
import com.telritra.android.maker.contract.bulletin.BulletinView;
import com.telritra.android.maker.data.bean.network.StudentBulletinBean;
import com.telritra.android.maker.data.bean.network.User;
import com.telritra.android.maker.presenter.bulletin.BulletinPresenter;
import com.telritra.android.maker.widget.GuideBar;
import com.telritra.android.maker.widget.LoadingDialogs;
import com.telritra.android.util.FileUtils;
import com.telritra.android.util.LogUtils;
import com.telritra.android.util.ToastUtils;
import com.ixririo.libs.httpclient.http.HttpUtils;
import com.ixririo.libs.httpclient.http.ProgressCallback;

import java.io.File;
import java.io.IOException;
import java.util.List;

public class StudentReportActivity extends BaseLoginedActivity implements BulletinView, ItemClickListener<StudentBulletinBean> {

    @BindView(R.id.fragment_report_toolbar)
    GuideBar guideBar;
    @BindView(R.id.activity_student_report_detail_view)
    TextView tvDetail;
    @BindView(R.id.activity_student_report_rv)
    RecyclerView rvStudentReport;
    @BindView(R.id.activity_student_report_smart_refresh)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.activity_report_search_layout_edit)
    EditText etSearch;
    @BindView(R.id.activity_report_search_layout_btn)
    Button btnSearch;
    @BindView(R.id.activity_report_reset_layout_btn)
    Button btnReset;

    /**
     * Held for the anonymous listeners and the download callback, where this would refer to the
     * inner object.
     */
    private Context context;

    BulletinPresenter presenter;
    private StudentReportAdapter adapter;
    private User user;
    /**
     * Last page the presenter delivered. Load-more asks for the page after it, and each
     * onDataLoaded overwrites it.
     */
    private int pageIndex = 1;

    @Override
    public boolean isActive() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_student_report;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        context = this;
        presenter = new BulletinPresenter(this,this);
        user = AppContext.getInstance().getAccount().getUser();
        guideBar.setOnCenterTitle("报告-" + user.name);
        // The detail line is the class name, a dash, then the user name; when there is no class
        // name it is the user name alone.
        String prefix = TextUtils.isEmpty(user.className) ? "" : user.className + "-";
        tvDetail.setText(prefix + user.name);
        presenter.showBulletin(user.id, "", pageIndex);
        adapter = new StudentReportAdapter(this, null, this);
        rvStudentReport.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        ((SimpleItemAnimator) rvStudentReport.getItemAnimator()).setSupportsChangeAnimations(false);
        rvStudentReport.setAdapter(adapter);
    }

    @Override
    protected void initListeners() {
        guideBar.setOnLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Pull-to-refresh reloads page 1 with an empty keyword, so it drops any search term left
        // in the box.
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                LoadingDialogs.showLoadingDialogForContext(context, false, null);
                presenter.showBulletin(user.id, "", 1);
            }
        });

        // Keeps the current search text. For example, after page 2 arrives, the next pull asks for
        // page 3 with the same keyword.
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                LoadingDialogs.showLoadingDialogForContext(context, false, null);
                presenter.showBulletin(user.id, etSearch.getText().toString(), pageIndex + 1);
            }
        });
    }

    @Override
    public void onDataLoaded(int page, List<StudentBulletinBean> bulletinList) {
        pageIndex = page;
        hideLoading();
        LogUtils.log("返回的数据-------页数--" + page + "--" + new Gson().toJson(bulletinList));
        if (null != bulletinList) {
            if (page == 1) {
                adapter.setData(bulletinList);
                smartRefreshLayout.setEnableLoadMore(true);
                smartRefreshLayout.finishRefresh();
            } else {
                adapter.addData(bulletinList);
                smartRefreshLayout.finishLoadMore();
            }
            if (bulletinList.size() < 12) {
                smartRefreshLayout.setEnableLoadMore(false);
            }
        } else {
            smartRefreshLayout.setEnableLoadMore(false);
        }
    }

    @Override
    protected void onBackUnhandled() {
        finish();
    }

    @Override
    public void hideLoading() {
        // Clears the loading flag set by the dialogs shown in the refresh and load-more listeners.
        LoadingDialogs.setLoading(false);
    }

    @Override
    public void setPresenter(com.telritra.android.maker.contract.bulletin.BulletinPresenter bulletinPresenter) {

    }

    /**
     * 搜索
     */
    @OnClick(R.id.activity_report_search_layout_btn)
    public void search(View view) {

        // An empty box shows a prompt instead of searching; a non-empty term restarts at page 1.
        if (!TextUtils.isEmpty(etSearch.getText().toString())) {
            presenter.showBulletin(user.id, etSearch.getText().toString(), 1);
        }else {
            ToastUtils.showShortToast(this,"请输入报告名称~");
        }
    }

    /**
     * 重置
     */
    @OnClick(R.id.activity_report_reset_layout_btn)
    public void reset(View view) {
        // Clears the term and reloads page 1 without a keyword, the same request that refresh
        // makes.
        etSearch.clearFocus();
        etSearch.setText("");
        presenter.showBulletin(user.id, "", 1);
    }

    @Override
    public void onItemClick(ViewGroup viewGroup, View view, int position, StudentBulletinBean studentBulletinBean) {
        LogUtils.log("点击了文件---------" + new Gson().toJson(studentBulletinBean));
        // The row is redrawn before downloadAndOpen may change its download flag and redraw it
        // again.
        adapter.notifyItemChanged(position);
        downloadAndOpen(studentBulletinBean, position);
    }

    @Override
    public boolean onItemLongClick(ViewGroup viewGroup, View view, int position, StudentBulletinBean studentBulletinBean) {
        return false;
    }

    /**
     * Builds the local path from the report folder, the item's name and the extension of its
     * remote path. For example, a remote path ending in report.pdf and the name Week1 give
     * folder/Week1.pdf. An existing file is opened; otherwise the row is flagged as downloading
     * and the file is fetched to that path. When the callback reports done, the flag is cleared
     * and a toast is shown.
     */
    private void downloadAndOpen(StudentBulletinBean studentBulletinBean, int position) {
        LogUtils.log("点击了文件---------" + new Gson().toJson(studentBulletinBean));
        // The suffix keeps its leading dot, cut from the last dot in the remote path.
        String suffix = studentBulletinBean.getFile_path().substring(studentBulletinBean.getFile_path().lastIndexOf("."));
        String folder = AppContext.getInstance().getStorage().getReportPath();
        String filePath = folder + "/" + studentBulletinBean.getName() + suffix;
        // The name comes from the list item and may contain path parts such as "..". A path that
        // resolves outside the report folder is refused before anything is read or written.
        if (!isInsideFolder(folder, filePath)) {
            ToastUtils.showShortToast(context, "文件路径无效");
            return;
        }
        if (FileUtils.fileExists(filePath)) {
            Intent intent = buildOpenIntent(filePath);
            // startActivity throws when no app can handle the Intent, and that case becomes a
            // toast.
            try {
                startActivity(intent);
            } catch (Exception e) {
                ToastUtils.showShortToast(context, "无可用打开方式,建议下载wps后重试");
            }
        } else {
            studentBulletinBean.setDownload(true);
            adapter.notifyItemChanged(position);
            HttpUtils.download(studentBulletinBean.getFile_path(), filePath, new ProgressCallback() {
                @Override
                public void onProgressChanged(long current, long total, boolean done) {
                    // Only the final progress report is acted on; intermediate ones are ignored.
                    if (done) {
                        LogUtils.log("文件下载路径------" + filePath);
                        LogUtils.log("文件下载完成------" + new File(filePath).length());
                        ToastUtils.showShortToast(context, "下载成功");
                        studentBulletinBean.setDownload(false);
                        adapter.notifyItemChanged(position);
                    }
                }
            }, new HttpUtils.DownloadResult());
        }
    }


    /**
     * Compares canonical paths so that ".." segments and symbolic links are resolved first. The
     * separator added to the base stops a sibling with a longer name from matching: the base
     * /a/reports/ is not a prefix of /a/reports2/x. Any IOException counts as outside.
     */
    private static boolean isInsideFolder(String folder, String filePath) {
        try {
            String base = new File(folder + "/").getCanonicalPath();
            if (!base.endsWith(File.separator)) {
                base += File.separator;
            }
            return new File(filePath).getCanonicalPath().startsWith(base);
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * Document types (pdf, presentation, word-processor, spreadsheet, plain text and HTML) go
     * straight to one particular viewer activity when its package is installed, with only the data
     * Uri set. Everything else, and documents when that package is absent, uses a generic
     * ACTION_VIEW with data and MIME type so the system picks a handler. NEW_TASK is added in
     * every case.
     */
    private Intent buildOpenIntent(String filePath) {
        File file = new File(filePath);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Uri uri = Uri.fromFile(file);
        String type = getMimeType(file);
        if (type.contains("pdf") || type.contains("vnd.ms-powerpoint") || type.contains("msword") || type.contains("vnd.ms-excel") ||
                type.contains("text/plain") || type.contains("text/html")) {
            if (isPackageInstalled(context, "cn.wps.moffice_eng")) {
                intent.setClassName("cn.wps.moffice_eng", "cn.wps.moffice.documentmanager.PreStartActivity2");
                intent.setData(uri);
            } else {
                intent.addCategory(Intent.CATEGORY_DEFAULT);
                intent.setDataAndType(uri, type);
            }
        } else {
            intent.addCategory(Intent.CATEGORY_DEFAULT);
            intent.setDataAndType(uri, type);
        }
        return intent;
    }

    private static String getMimeType(File file) {
        String name = file.getName();
        String suffix = name.substring(name.lastIndexOf(".") + 1, name.length()).toLowerCase();

        if (suffix.equals("pdf")) {
            return "application/pdf";
        }
        if (suffix.equals("m4a") || suffix.equals("mp3") || suffix.equals("mid") ||
                suffix.equals("xmf") || suffix.equals("ogg") || suffix.equals("wav")) {
            return "audio/*";
        }
        if (suffix.equals("3gp") || suffix.equals("mp4")) {
            return "video/*";
        }
        if (suffix.equals("jpg") || suffix.equals("gif") || suffix.equals("png") ||
                suffix.equals("jpeg") || suffix.equals("bmp")) {
            return "image/*";
        }
        if (suffix.equals("apk")) {
            return "application/vnd.android.package-archive";
        }
        if (suffix.equals("pptx") || suffix.equals("ppt")) {
            return "application/vnd.ms-powerpoint";
        }
        if (suffix.equals("docx") || suffix.equals("doc")) {
            return "application/msword";
        }
        if (suffix.equals("xlsx") || suffix.equals("xls")) {
            return "application/vnd.ms-excel";
        }
        if (suffix.equals("txt")) {
            return "text/plain";
        }
        if (suffix.equals("html") || suffix.equals("htm")) {
            return "text/html";
        }
        return "*/*";
    }

    /**
     * Linear, case-insensitive scan of all installed packages for the given name.
     */
    private boolean isPackageInstalled(Context context, String pkgName) {
        List<PackageInfo> packageInfos = context.getPackageManager().getInstalledPackages(0);
        for (int i = 0; i < packageInfos.size(); ++i) {
            if (packageInfos.get(i).packageName.equalsIgnoreCase(pkgName)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void showLoading(String message, DialogInterface.OnCancelListener cancelListener) {

    }

    @Override
    public void showNoMoreData() {
        hideLoading();
        smartRefreshLayout.finishRefresh();
        smartRefreshLayout.finishLoadMore();
        smartRefreshLayout.setEnableLoadMore(false);
    }

    @Override
    public void showLoadError() {
        hideLoading();
        smartRefreshLayout.finishRefresh();
        smartRefreshLayout.finishLoadMore();
    }

    public void onRefreshDone() {

    }
}

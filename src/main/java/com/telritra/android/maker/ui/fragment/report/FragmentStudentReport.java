/*
 * Shows a paged list of one student's report files, with keyword search, pull-to-refresh and
 * load-more, and opens a tapped file on the device or downloads it first. initViews reads the
 * student from the fragment arguments. Every list request then goes through presenter.showBulletin
 * with that student's id, a keyword and a page number. Results come back through onDataLoaded,
 * which replaces the list for page 1 or appends to it, records the page for the next load-more and
 * turns load-more off after a short page. Tapping a row builds a local path under the report
 * directory and checks that it stays inside it. It then starts a viewer intent, or downloads the
 * file and rebinds the row once the download completes.
 */
package com.telritra.android.maker.ui.fragment.report;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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
import com.telritra.android.maker.AppContext;
import com.telritra.android.maker.R;
import com.telritra.android.maker.adpater.report.StudentReportAdapter;
import com.telritra.android.maker.contract.bulletin.BulletinPresenter;
import com.telritra.android.maker.contract.bulletin.BulletinView;
import com.telritra.android.maker.data.bean.network.StudentBulletinBean;
import com.telritra.android.maker.data.bean.network.User;
import com.telritra.android.maker.widget.GuideBar;
import com.telritra.android.maker.widget.LoadingDialogs;
import com.telritra.android.ui.fragment.BasePresenterFragment;
import com.telritra.android.adapter.listener.ItemClickListener;
import com.telritra.android.util.FileUtils;
import com.telritra.android.util.LogUtils;
import com.telritra.android.util.ToastUtils;
import com.ixririo.libs.httpclient.http.HttpUtils;
import com.ixririo.libs.httpclient.http.ProgressCallback;

import java.io.File;
import java.io.IOException;
import java.util.List;

/**
 * Serves as the view the presenter reports to and also as the row click listener, passed as this
 * when the adapter is built in initViews.
 */
public class FragmentStudentReport extends BasePresenterFragment<BulletinPresenter> implements BulletinView,ItemClickListener<StudentBulletinBean> {

    @BindView(R.id.guideBar)
    GuideBar guideBar;
    @BindView(R.id.tv_detail)
    TextView tvDetail;

    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.btn_search)
    Button btnSearch;
    @BindView(R.id.btn_reset)
    Button btnReset;
    @BindView(R.id.rv_student_report)
    RecyclerView rvStudentReport;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    /**
     * Created with no rows; it is filled only by onDataLoaded.
     */
    private StudentReportAdapter reportAdapter;
    /**
     * Set once in initViews from the arguments; the title, every listener and every request read
     * its fields, so they rely on initViews having run first.
     */
    private User student;
    /**
     * Last page number reported by onDataLoaded; load-more asks for page+1, so after page 2
     * arrives the next load-more requests page 3.
     */
    private int page=1;
    /**
     * Filter of the list currently shown, empty when unfiltered; search sets it, while reset and
     * refresh clear it.
     */
    private String keyword="";

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_student_report;
    }

    @Override
    protected void initListeners() {
        guideBar.setOnLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               // The bar's left button leaves this screen by popping the fragment back stack.
               getFragmentManager().popBackStack();
            }
        });

        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Pull-to-refresh drops any search filter and reloads page 1; the dialog shown
                // here is cleared by onDataLoaded or hideLoading.
                LoadingDialogs.showLoadingDialogForContext(getActivity(),false,null);
                keyword="";
                presenter.showBulletin(student.id,"",1);
            }
        });

        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                LoadingDialogs.showLoadingDialogForContext(getActivity(),false,null);
                // Load-more passes the keyword of the current list, so paging after a search
                // continues the filtered list.
                presenter.showBulletin(student.id,keyword,page+1);
            }
        });
    }

    @Override
    protected void initViews(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The caller must store a serializable User under this key; without it student is null and
        // the following lines fail.
        student= (User) getArguments().getSerializable("KEY_STUDENT_REPORT");
        guideBar.setOnCenterTitle("报告-"+student.name);
        tvDetail.setText(student.className+"-"+student.name);
        // The first request asks for page 1, the field's initial value, with no keyword.
        presenter.showBulletin(student.id,"",page);

        reportAdapter=new StudentReportAdapter(getContext(),null,this);
        rvStudentReport.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        ((SimpleItemAnimator) rvStudentReport.getItemAnimator()).setSupportsChangeAnimations(false);
        rvStudentReport.setAdapter(reportAdapter);

    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @OnClick(R.id.btn_reset)
    public void reset(View view){
        // Clears the field and the filter, then asks for page 1 so onDataLoaded replaces the rows.
        etSearch.clearFocus();
        etSearch.setText("");
        keyword="";
        presenter.showBulletin(student.id,"",1);
    }

    @OnClick(R.id.btn_search)
    public void search(View view){
        // An empty field leaves keyword and the list unchanged and only shows a toast; text made
        // only of spaces counts as non-empty and is searched.
        if (!TextUtils.isEmpty(etSearch.getText().toString())){
            keyword=etSearch.getText().toString();
            presenter.showBulletin(student.id,keyword,1);
        }else {
            ToastUtils.showShortToast(getContext(),"请输入报告名称~");
        }

    }

    /**
     * 返回数据
     */
    @Override
    public void onDataLoaded(int page, List<StudentBulletinBean> data) {
        // Keeps the page number the presenter reports rather than counting here, so load-more
        // continues from what was actually loaded.
        this.page=page;
        LoadingDialogs.setLoading(false);
        LogUtils.log("返回的数据-------页数--" + page+ "--"+new Gson().toJson(data));
        if (data!=null){
            // Page 1 results (first load, refresh, search or reset) replace the rows and turn
            // load-more back on, in case a previous short page turned it off; later pages are
            // appended.
            if (page==1){
                reportAdapter.setData(data);
                smartRefreshLayout.setEnableLoadMore(true);
                smartRefreshLayout.finishRefresh();
            }else {
                reportAdapter.addData(data);
                smartRefreshLayout.finishLoadMore();

            }
            // 不足一页时说明没有更多数据
            if (data.size()<12){
                // For example, a page of 12 rows keeps load-more on, while a page of 7 turns it
                // off until the next page-1 result.
                smartRefreshLayout.setEnableLoadMore(false);
            }
        }else {
            // A null list also turns load-more off.
            smartRefreshLayout.setEnableLoadMore(false);
        }
    }

    @Override
    public void showNoMoreData() {

    }

    @Override
    public void showLoadError() {

    }

    @Override
    public void showLoading(String message, DialogInterface.OnCancelListener cancelListener) {

    }

    @Override
    public void hideLoading() {
        // Clears the same loading dialog that onDataLoaded clears.
        LoadingDialogs.setLoading(false);
    }

    @Override
    public boolean onItemLongClick(ViewGroup adapter, View itemView, int position, StudentBulletinBean data) {
        // Long clicks are not consumed.
        return false;
    }

    @Override
    public void onItemClick(ViewGroup adapter, View itemView, int position, StudentBulletinBean data) {
        LogUtils.log("点击了文件---------"+new Gson().toJson(data));
        // Asks the adapter to rebind the tapped row, then opens or downloads its file.
        reportAdapter.notifyItemChanged(position);
        openFile(data,position);
    }

    /**
     * 打开文件，本地不存在时先下载
     */
    private void openFile(StudentBulletinBean data,int position) {
        LogUtils.log("点击了文件---------"+new Gson().toJson(data));
        // The suffix keeps its dot and comes from the remote path, so "/files/r.PDF" gives ".PDF";
        // the path needs a dot, because lastIndexOf returns -1 and substring(-1) throws.
        String suffix=data.getFile_path().substring(data.getFile_path().lastIndexOf("."));
        String downloadDir=AppContext.getInstance().getPathManager().getReportPath()+"/";
        // The local name is the report's name plus the remote suffix, so two reports with the same
        // name and suffix map to one local file.
        String filePath=downloadDir+data.getName()+suffix;
        // A name containing ".." can leave the directory: with base "/x/reports/" and name "../a",
        // the path "/x/reports/../a.pdf" resolves to "/x/a.pdf" and nothing is opened or
        // downloaded.
        if (!isInsideDir(downloadDir, filePath)) {
            LogUtils.log("文件路径无效------"+filePath);
            return;
        }
        // An existing file is opened right away; a missing one is only downloaded, and a later tap
        // finds it and opens it.
        if (FileUtils.fileExists(filePath)){
            Intent intent = buildOpenIntent(filePath);
            try {
                startActivity(intent);
            } catch (Exception e) {
                // Reached when no activity accepts the intent, for example when nothing handles
                // the file's type.
                ToastUtils.showShortToast(getContext(),"无可用打开方式,建议下载wps后重试");
            }
        }else {
            // The row is marked as downloading, and the flag is cleared and the row rebound only
            // when the callback reports completed; progress updates are ignored.
            data.setDownload(true);
            HttpUtils.download(data.getFile_path(), filePath, new ProgressCallback() {
                @Override
                public void onProgressChanged(long progress,long total, boolean completed) {
                    if (completed){
                        LogUtils.log("文件下载路径------"+filePath);
                        LogUtils.log("文件下载完成------"+new File(filePath).length());
                        ToastUtils.showShortToast(getContext(),"下载成功");
                        data.setDownload(false);
                        reportAdapter.notifyItemChanged(position);
                    }
                }
            }, new HttpUtils.DownloadResult());
        }

    }

    /**
     * 判断文件路径是否位于目录之内
     */
    private static boolean isInsideDir(String dirPath, String filePath) {
        try {
            String base = new File(dirPath).getCanonicalPath();
            // getCanonicalPath resolves "." and ".." segments and symbolic links, so the
            // comparison is made on the real locations.
            String target = new File(filePath).getCanonicalPath();
            // The trailing separator stops a sibling such as "/x/reports2/a" from matching the
            // base "/x/reports".
            String prefix = base.endsWith(File.separator) ? base : base + File.separator;
            return target.startsWith(prefix);
        } catch (IOException e) {
            // A path that cannot be resolved is treated as outside the directory.
            return false;
        }
    }

    /**
     * 生成打开intent
     */
    private Intent buildOpenIntent(String filePath) {

        File file=new File(filePath);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // Opens the viewer in a new task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Uri data = Uri.fromFile(file);
        String mimeType = getMimeType(file);
        // Document types, which getMimeType picks from the extension, go straight to a fixed
        // viewer activity when its package is installed, and that branch sets only the data, with
        // no type. Any other type, or a missing package, lets the system choose a handler from the
        // data and the MIME type.
        if (mimeType.contains("pdf") ||
                mimeType.contains("vnd.ms-powerpoint") ||
                mimeType.contains("msword") ||
                mimeType.contains("vnd.ms-excel") ||
                mimeType.contains("text/plain") ||
                mimeType.contains("text/html")) {
            if (isPackageInstalled(getContext(), "cn.wps.moffice_eng")) {
                intent.setClassName(
                        "cn.wps.moffice_eng",
                        "cn.wps.moffice.documentmanager.PreStartActivity2"
                );
                intent.setData(data);
            } else {
                intent.addCategory(Intent.CATEGORY_DEFAULT);
                intent.setDataAndType(data, mimeType);
            }
        } else {
            intent.addCategory(Intent.CATEGORY_DEFAULT);
            intent.setDataAndType(data, mimeType);
        }
        return intent;
    }


    /*
     * 获取文件mimeType
     */
    private static String getMimeType(File file) {
        String mimeType = "";
        String name = file.getName();
        String suffix = name.substring(name.lastIndexOf(".") + 1, name.length()).toLowerCase();
        // 在MIME和文件类型的匹配表中找到对应的MIME类型。
        if (suffix.equals("pdf")) {
            mimeType = "application/pdf";
        } else if (suffix.equals("m4a") || suffix.equals("mp3") || suffix.equals("mid") ||
                suffix.equals("xmf") || suffix.equals("ogg") || suffix.equals("wav")) {
            mimeType = "audio/*";
        } else if (suffix.equals("3gp") || suffix.equals("mp4")) {
            mimeType = "video/*";
        } else if (suffix.equals("jpg") || suffix.equals("gif") || suffix.equals("png") ||
                suffix.equals("jpeg") || suffix.equals("bmp")) {
            mimeType = "image/*";
        } else if (suffix.equals("apk")) {
            mimeType = "application/vnd.android.package-archive";
        } else if (suffix.equals("pptx") || suffix.equals("ppt")) {
            // Old and new Office extensions share one legacy type each, which is the substring
            // buildOpenIntent's contains checks look for.
            mimeType = "application/vnd.ms-powerpoint";
        } else if (suffix.equals("docx") || suffix.equals("doc")) {
            mimeType = "application/msword";
        } else if (suffix.equals("xlsx") || suffix.equals("xls")) {
            mimeType = "application/vnd.ms-excel";
        } else if (suffix.equals("txt")) {
            mimeType = "text/plain";
        } else if (suffix.equals("html") || suffix.equals("htm")) {
            mimeType = "text/html";
        } else {
            mimeType = "*/*";
        }

        return mimeType;
    }

    /**
     * 判断包是否已经安装了
     */
    private boolean isPackageInstalled(Context context, String packageName) {
        // Scans every installed package and compares names without regard to case; the 0 flag
        // requests no extra package details.
        List<PackageInfo> installedPackages = context.getPackageManager().getInstalledPackages(0);
        for (int i = 0; i < installedPackages.size(); ++i) {
            if (installedPackages.get(i).packageName.equalsIgnoreCase(packageName)) {
                return true;
            }
        }
        return false;
    }


}

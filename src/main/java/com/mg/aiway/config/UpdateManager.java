/*
 * Compares a remotely configured version code with the installed one and offers an update dialog.
 * It downloads the new APK into the Download folder of external storage on a worker thread, then
 * starts the system installer. The worker writes the progress and savePath fields and posts
 * MSG_PROGRESS and MSG_INSTALL to handler. Because of this, progress bar updates and installApk
 * run on the thread that constructed the UpdateManager. progressBar and dialog must be assigned by
 * one of the two progress dialogs before DownloadThread runs, because it updates and dismisses
 * them.
 */
package com.mg.aiway.config;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import com.mg.aiway.R;
import com.mg.aiway.utils.PermissionUtils;
import com.mg.aiway.utils.StringUtil;
import com.mg.aiway.utils.Utils;
import com.mg.baseutils.toast.ToastUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

public class UpdateManager {

	/* 下载中 */
	private static final int MSG_PROGRESS = 1;
	/* 下载结束 */
	private static final int MSG_INSTALL = 2;

	/**
	 * Used to build the dialogs, to look up the installed version, for the FileProvider and to
	 * start the installer.
	 */
	private Context context;
	/* 正在下载的进度 */
	private int progress;
	/* 是否取消下载 */
	private boolean cancelled = false;

	private ProgressBar progressBar;
	private Dialog dialog;
	/* 下载保存的地址 */
	private String savePath;

	/*
	 * 更新进度条的handler,用于接收线程传来的progress,用于不断更新进度条
	 */
	@SuppressLint("HandlerLeak") private Handler handler = new Handler() {
		// MSG_PROGRESS copies the progress field into the bar. MSG_INSTALL runs installApk after
		// the read loop has reached the end of the stream.
		public void handleMessage(Message msg) {

			switch (msg.what) {

				case MSG_PROGRESS:
					progressBar.setProgress(progress);
					break;
				case MSG_INSTALL:
					installApk();
					break;
			}
		}
	};

	public UpdateManager(Context context) {
		this.context = context;
	}

	//显示更新进度
	private void showProgressDialog() {
		final AlertDialog.Builder builder = new AlertDialog.Builder(context);
		builder.setTitle("正在更新");

		final LayoutInflater inflater = LayoutInflater.from(context);
		View v = inflater.inflate(R.layout.softupdate_progress, null);
		progressBar = (ProgressBar) v.findViewById(R.id.update_progress);
		builder.setView(v);

		// Both this button and the back key set cancelled, which the read loop checks after each
		// chunk. The partially written file is left in place.
		builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {

			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
				cancelled = true;
			}
		});

		dialog = builder.create();
		dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
			@Override
			public void onCancel(DialogInterface dialog) {
				cancelled = true; // 用户通过返回键取消下载
			}
		});
		dialog.show();

		// The download starts only after the dialog and progressBar exist, because the worker
		// thread touches both.
		startDownload();
	}


	/**
	 * The remote code is parsed as a decimal string. For example, remote "12" against installed 11
	 * returns true, and a non-numeric remote value throws NumberFormatException.
	 */
	private boolean needsUpdate() {
		int webCode = getVersionCode(context);
		return Integer.valueOf(RemoteConfig.getInstance().getNewVersionCode()) > webCode;
	}


	/**
	 * 获取程序的版本号
	 * */
	private int getVersionCode(Context context) {
		// Stays 0 if the package is not found, so any positive remote code then counts as newer.
		int versionCode = 0;
		try {
			// 获取软件版本号，
			versionCode = context.getPackageManager().getPackageInfo("com.mg.aiway", 0).versionCode;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		return versionCode;
	}


	private void showUpdateDialog() {
		final AlertDialog alertDialog = new AlertDialog.Builder(context, R.style.DialogStyle)
				.setTitle("")
				.setMessage("")
				.create();
		View view = LayoutInflater.from(context).inflate(R.layout.dialog_update, null);
		alertDialog.setView(view);
		alertDialog.show();
		alertDialog
				.getWindow()
				.setLayout((int) (Utils.getScreenW(context)*1.0),
						ViewGroup.LayoutParams.MATCH_PARENT);
		// The window content is replaced with a fresh inflation of dialog_update. That is why desc
		// and the buttons are looked up from the window rather than from view.
		alertDialog.getWindow().setContentView(R.layout.dialog_update);
		TextView desc = alertDialog.getWindow().findViewById(R.id.desc);

		// An empty remote description falls back to a fixed message.
		if (StringUtil.isEmpty(RemoteConfig.getInstance().getNewVersionDesc())) {
			desc.setText("修复若干bug");
		} else {
			desc.setText(RemoteConfig.getInstance().getNewVersionDesc());
		}
		alertDialog.getWindow().findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				alertDialog.dismiss();
			}
		});
		alertDialog.getWindow().findViewById(R.id.update).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				alertDialog.dismiss();
				showProgressDialog();
			}
		});
	}

	/**
	 * 安装apk
	 */
	private void installApk() {

		// Same folder and name that DownloadThread writes to. Returns quietly if no file is there.
		java.io.File apkfile = new File(savePath, "tmp.apk");
		if (!apkfile.exists()) {
			return;
		}
		Intent i = new Intent(Intent.ACTION_VIEW);
		// From API 24 a file Uri cannot be passed to another app, so a content Uri from the app's
		// FileProvider authority is used along with a read grant. Older versions pass the file Uri
		// directly.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N){
			i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			Uri apkUri = FileProvider.getUriForFile(context, context.getPackageName() + ".updatefileprovider", apkfile);
			i.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION); // 给目标应用一个临时授权
			i.setDataAndType(apkUri, "application/vnd.android.package-archive");
		}else{
			i.setDataAndType(Uri.fromFile(new File(apkfile.toString())), "application/vnd.android.package-archive");
		}
		context.startActivity(i);
	}


	private void startDownload() {

		new DownloadThread().start();
	}


	/**
	 * 下载apk文件
	 */
	private class DownloadThread extends Thread {
		@Override
		public void run() {
			try {
				// 判断是否具有存储权限
				if(PermissionUtils.checkPermission(context, "android.permission.MANAGE_EXTERNAL_STORAGE")){

					// 获得存储卡的路径
					String sdpath = Environment.getExternalStorageDirectory() + "/";
					// Set here and read later by installApk on the handler's thread.
					savePath = sdpath + "Download";

					URL url = new URL(RemoteConfig.getInstance().getNewVersionUrl());
					// 创建连接
					HttpURLConnection conn = (HttpURLConnection) url.openConnection();
					conn.connect();
					// 获取文件大小

					int length = conn.getContentLength();
					// 创建输入流
					InputStream is = conn.getInputStream();
					File file = new File(savePath);
					// 判断文件目录是否存在
					if (!file.exists()) {
						file.mkdir();
					}
					File apkFile = new File(savePath, "tmp.apk");
					FileOutputStream fos = new FileOutputStream(apkFile);
					int count = 0;
					// 缓存
					byte buf[] = new byte[1024];
					// 写入到文件中

					do {
						int numread = is.read(buf);
						// Progress is the share of bytes read so far. For example, 512000 of
						// 2048000 bytes gives 25.
						count += numread;
						// 计算进度条位置
						progress = (int) (((float) count / length) * 100);
						// 更新进度
						handler.sendEmptyMessage(MSG_PROGRESS);
						// A read of -1 marks the end of the stream: install is posted and the loop
						// ends. A cancel ends the loop without posting install.
						if (numread > 0) {
							// 写入文件
							fos.write(buf, 0, numread);
						} else {
							// 下载完成
							handler.sendEmptyMessage(MSG_INSTALL);
							break;
						}
					} while (!cancelled);// 点击取消就停止下载
					fos.close();
					is.close();
				}

			} catch (MalformedURLException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			}
			// 取消下载对话框显示
			dialog.dismiss();
		}
	}

	//是否强制更新
	public boolean isForceUpdate() {
		// A next-release value of 0 always forces the update. Otherwise the update is forced when
		// that value is at least the installed code, or when the remote new code is 0 or less. For
		// example, with installed 11, next-release 12 forces, but next-release 10 with new code 13
		// does not.
		if(Integer.valueOf(RemoteConfig.getInstance().getNextReleaseVersion())==0){
			return true;
		}
		int webCode = getVersionCode(context);
		if(Integer.valueOf(RemoteConfig.getInstance().getNextReleaseVersion()) >= webCode ||
			Integer.valueOf(RemoteConfig.getInstance().getNewVersionCode()) <= 0) {
			return true;
		}
		return false;
	}


	/**
	 * Same progress view as showProgressDialog but with no cancel button or cancel listener.
	 * Nothing here sets cancelled, so the download runs to the end even if the dialog is closed.
	 */
	public void showDownloadDialog(){
		final AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.DialogStyle);
		builder.setTitle("正在更新");

		final LayoutInflater inflater = LayoutInflater.from(context);
		View v = inflater.inflate(R.layout.softupdate_progress, null);
		progressBar = (ProgressBar) v.findViewById(R.id.update_progress);
		builder.setView(v);

		dialog = builder.create();
		dialog.show();

		startDownload();
	}

	/**
	 * Mode 2 reports that the app is already up to date. Other modes stay silent when no update is
	 * found.
	 */
	public void checkUpdate(int mode) {
		if (needsUpdate()) {
			showUpdateDialog();

		} else if (mode == 2) {
			ToastUtils.show(context, "已经是最新版本");
		}
	}
}

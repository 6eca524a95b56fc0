package br.com.om.siginmob.util;

/**
 * Listener of DownloadManager2: told when the image download has ended.
 */
public interface IDownloadManager {

    void onTaskCompleted(String task);
}

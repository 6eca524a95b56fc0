package br.com.om.siginmob.core.asynctask;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import br.com.om.siginmob.R;
import br.com.om.siginmob.managers.IManager;

import java.sql.SQLException;
import java.util.List;

public class BaseManagerAsyncTask<ManagedType,Manager extends IManager<ManagedType>, Params>
		extends AsyncTask<Params, String, DefAsyncTaskResult< List<ManagedType> > > {
	
	private Manager mManager;
	private ManagerAsyncTaskCallbacks<ManagedType> mCallbacks;
	private ProgressDialog mProgressDialog;	
	private boolean mShowProgressDialogOnContext;
	private String mLoadingMessage;
	private boolean mIsDoingInBackgroung;
	private boolean mSuspendWorkerThread;
	
	public BaseManagerAsyncTask(Manager manager, ManagerAsyncTaskCallbacks<ManagedType> callbacks){		
		this(manager, callbacks, null);
	}
	
	public BaseManagerAsyncTask(Manager manager, ManagerAsyncTaskCallbacks<ManagedType> callbacks, 
				String callbackId){		
		this(manager, callbacks, callbackId, true);
	}
	
	public BaseManagerAsyncTask(Manager manager, ManagerAsyncTaskCallbacks<ManagedType> callbacks, String callbackId, 
			boolean showProgressDialogOnContext){		
		this.mManager = manager;			
		this.mCallbacks = callbacks;
		this.mShowProgressDialogOnContext = showProgressDialogOnContext;
		this.mLoadingMessage = callbackId;
		this.mIsDoingInBackgroung = false;
		this.mSuspendWorkerThread = false;
	}
	
	@Override
	protected void onPreExecute() {
		if(mShowProgressDialogOnContext && mManager.getContext() != null)
			showProgDialog(mManager.getContext());
	}
	
	private void showProgDialog(Context context){
		mProgressDialog = new ProgressDialog(mManager.getContext());
		mProgressDialog.setCancelable(false);
		String message = 
				mLoadingMessage != null ? mLoadingMessage 
						: mManager.getContext().getString(R.string.managerAsyncTextDefaultLoadingMessage);
		mProgressDialog.setMessage(message);
		mProgressDialog.show();
	}
	
	
	private void closeProgDialog(){
		if(mProgressDialog != null && mProgressDialog.isShowing())
			mProgressDialog.dismiss();
	}

	@Override
	protected DefAsyncTaskResult<List<ManagedType>> doInBackground(Params... params) {
		try{
			mIsDoingInBackgroung = true;
			Exception ex = null;
			List<ManagedType> result = null;			 
			try{
				result = loadData(mManager, params);
			}catch(Exception e){
				ex = e;			
			}
			DefAsyncTaskResult<List<ManagedType>> asyncTaskResult = 
					new  DefAsyncTaskResult<List<ManagedType>>(result, ex);
			
			/*
			 * Keeps the worker thread waiting while it is suspended
			 * (e.g. during a screen rotation) until reattachment.
			 */
		    synchronized (this) {         
	            while (mSuspendWorkerThread) {
	                try {
	                    wait();
	                } catch (InterruptedException e) {
	                    Log.w(getClass().getName(), "Worker thread can't be interrupted!");
	                }
	                if (!mSuspendWorkerThread) {
	                    notify();
	                }
	            }
	        }
		    
			 return  asyncTaskResult;
			
		}finally{
			mIsDoingInBackgroung = false;
		}
	}
	
	/** You can override here a lot of different things 
	 * to efective load yours data **/
	protected List<ManagedType> loadData(Manager manager, Params ...params) throws Exception {
		return manager.listarTudo();
	}
	
	@Override
	protected void onPostExecute(DefAsyncTaskResult< List<ManagedType> > result) {		
		/** 'ManagerAsyncTaskCallbacks<T>' callbacks are handle here... **/
		try {
			if(mCallbacks != null)
				mCallbacks.onManagerAsyncTaskFinished(result);	
		} catch (SQLException e) {		
			throw new RuntimeException(e);
		}
		closeProgDialog();				
	}
	
	/**
	 * Exposing a look up of our this 
	 * Manager Async Task status
	 */
	public boolean isDoingInBackgroung(){
		return mIsDoingInBackgroung;
	}
	
	public <CallbackContext extends Context & ManagerAsyncTaskCallbacks<ManagedType>> 
		void attach(CallbackContext context){
		
		attach(context, context);
	}

	/**
	 * Reattach to a new 'Callbacks'. 
	 * This is always the same instance of 'Context' returned on
	 * 'getActivity' callback of 'Fragment'
	 * @param context
	 * @param callback
	 */
	public void attach(Context context, ManagerAsyncTaskCallbacks<ManagedType> callback){
		this.mCallbacks = callback;
		this.mManager.setContext(context);
		
		/**
		 * If that 'BaseManagerAsyncTask' still being performed in background and is
		 * flagged for showing 'ProgressDialog' (on 'Context' object) we reconstruct it
		 * again on reattachment and keep showing to the end of background work (or background
		 * code failure...)
		 */
		if(mShowProgressDialogOnContext && mIsDoingInBackgroung){
			showProgDialog(context);
		}
		
		synchronized (this) {
			mSuspendWorkerThread = false;
			notify();
		}
		
	}
	
	/** You can use this in onDestroy() of some Fragment **/
	public void detach(){
		detach(false);
	}
	
	public void detach(boolean suspendWorkThreadUntilReattachment){
		mSuspendWorkerThread = suspendWorkThreadUntilReattachment;
		closeProgDialog();
		this.mManager.setContext(null);
		this.mCallbacks = null;		
	}
	
	public interface ManagerAsyncTaskCallbacks<T> {
		public void onManagerAsyncTaskFinished(DefAsyncTaskResult< List<T> > result) throws SQLException;
	}

}

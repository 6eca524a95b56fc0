package br.com.om.siginmob.core.asynctask;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import br.com.om.siginmob.R;
import br.com.om.siginmob.managers.IManager;

import java.sql.SQLException;
import java.util.List;

/**
 * Variant of {@link BaseManagerAsyncTask} that keeps a {@link Context} instead of a manager.
 * 
 * The {@link Context} is used to build the {@code ProgressDialog}, also when it is
 * rebuilt on reattachment (see: {@link #attach(Context, ManagerAsyncTaskCallbacks)}).
 *
 * @param <ManagedType>
 * @param <Manager>
 * @param <Params>
 */
public class BaseManagerAsyncTaskV2<ManagedType, Manager extends IManager<ManagedType>, Params>
		extends AsyncTask<Params, String, DefAsyncTaskResult< List<ManagedType> > > {
	
	private Context mContext;
	private ManagerAsyncTaskCallbacks<ManagedType> mCallbacks;
	private ProgressDialog mProgressDialog;	
	private boolean mShowProgressDialogOnContext;
	private String mLoadingMessage;
	private boolean mIsDoingInBackgroung;
	private boolean mSuspendWorkerThread;
	
	public BaseManagerAsyncTaskV2(Context context, ManagerAsyncTaskCallbacks<ManagedType> callbacks){		
		this(context, callbacks, null);
	}
	
	public BaseManagerAsyncTaskV2(Context context, ManagerAsyncTaskCallbacks<ManagedType> callbacks, 
				String callbackId){		
		this(context, callbacks, callbackId, true);
	}
	
	public BaseManagerAsyncTaskV2(Context context, ManagerAsyncTaskCallbacks<ManagedType> callbacks, String callbackId, 
			boolean showProgressDialogOnContext){		
		this.mContext = context;
		this.mCallbacks = callbacks;
		this.mShowProgressDialogOnContext = showProgressDialogOnContext;
		this.mLoadingMessage = callbackId;
		this.mIsDoingInBackgroung = false;
		this.mSuspendWorkerThread = false;
	}
	
	@Override
	protected void onPreExecute() {		
		if(mShowProgressDialogOnContext && mContext != null)
			showProgDialog(mContext);
	}
	
	private void showProgDialog(Context context){
		mProgressDialog = new ProgressDialog(mContext);
		mProgressDialog.setCancelable(false);
		String message = 
				mLoadingMessage != null ? mLoadingMessage 
						: mContext.getString(R.string.managerAsyncTextDefaultLoadingMessage);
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
				result = loadData(null, params);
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
			if (mCallbacks != null)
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
		this.mContext = context;
		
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
		this.mContext = null;
		this.mCallbacks = null;		
	}
	
	public interface ManagerAsyncTaskCallbacks<T> {
		public void onManagerAsyncTaskFinished(DefAsyncTaskResult< List<T> > result) throws SQLException;
	}

}

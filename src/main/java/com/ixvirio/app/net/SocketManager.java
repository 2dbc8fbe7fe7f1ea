/*
 * Keeps one long-lived MINA socket connection and routes its traffic to registered listeners. The
 * eagerly created singleton configures the connector once; start checks login and network, fetches
 * host and port over HTTP when unknown, and connects on a background thread. Failed connects and
 * closed sessions go through retryConnect, which schedules start again with back-off and forgets
 * the address after repeated failures. Incoming JSON is dispatched by its flag field, and status
 * changes, replies and write failures are posted to the main handler, the only thread that touches
 * the listener set.
 */
package com.ixvirio.app.net;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;

import com.ixvirio.app.Ixvirio;
import com.ixvirio.app.net.lib.MyProtocalCodecFactory;
import com.ixvirio.app.prefs.AppSettings;

import java.net.InetSocketAddress;
import java.nio.charset.Charset;
import java.util.HashSet;
import java.util.concurrent.atomic.AtomicBoolean;

import org.apache.mina.core.future.ConnectFuture;
import org.apache.mina.core.future.IoFuture;
import org.apache.mina.core.future.IoFutureListener;
import org.apache.mina.core.future.WriteFuture;
import org.apache.mina.core.service.IoHandlerAdapter;
import org.apache.mina.core.session.IdleStatus;
import org.apache.mina.core.session.IoSession;
import org.apache.mina.filter.codec.ProtocolCodecFilter;
import org.apache.mina.filter.keepalive.KeepAliveFilter;
import org.apache.mina.filter.keepalive.KeepAliveMessageFactory;
import org.apache.mina.filter.keepalive.KeepAliveRequestTimeoutHandler;
import org.apache.mina.filter.logging.LoggingFilter;
import org.apache.mina.transport.socket.SocketConnector;
import org.apache.mina.transport.socket.nio.NioSocketConnector;
import org.json.JSONException;
import org.json.JSONObject;

public class SocketManager {
	
	/**
	 * Created when the class loads, so the constructor, and a connection attempt when logged in,
	 * runs on first use of SocketManager.
	 */
	private static SocketManager mSocketBase = new SocketManager();
	private SocketConnector connector = null;
	private IoSession session = null;
	private Handler mainHandler = Ixvirio.getInstance().getMainHandler();
	/**
	 * Consecutive failed attempts; drives the back-off in retryConnect and is reset when a session
	 * is created.
	 */
	private int connectFaildCount = 0;  //  链接失败次数
	private String host = null;
	private Integer port = null;
	/**
	 * Lets only one connection thread run at a time; cleared in that thread's finally block.
	 */
	private final AtomicBoolean connecting = new AtomicBoolean(false);  // 连接线程是否正在进行
	private HashSet<SocketManagerListener> listeners = new HashSet<>();
	public static final int SOCKET_STATUS_DISCONNECT = 0;
	public static final int SOCKET_STATUS_CONNECTING = 1;
	public static final int SOCKET_STATUS_CONNECTED = 2;
	
	/**
	 * Set from the connect thread, MINA handler threads and callers; every change is followed by
	 * notifyStatusChange.
	 */
	public int connectStatus = SOCKET_STATUS_DISCONNECT;
	
	private SocketManager(){
		initConnection();
		if(AppSettings.getBoolean("is_logined", false)){
			start();
		}
	}
	
	// 往soclet写入数据  如果数据写入失败调用 SocketManagerListener 中的 onSocketWriteFailedTag 返回失败的flag 
	public void write(final String data,final int flag){
		// A write is attempted only with an active network and an open session; otherwise every
		// listener hears a failure for this flag, and SocketHelper's listener decides whether to
		// resend.
		if(checkNetworkStatus() && session != null && session.isConnected() && data != null){
			WriteFuture future = session.write(data);
			future.addListener(new IoFutureListener<IoFuture>(){

				@Override
				public void operationComplete(IoFuture ioFuture) {
					final WriteFuture wfuture = (WriteFuture) ioFuture;
					// The future completes on a MINA thread, so a failed write is reported by
					// posting to the main handler.
					if(!wfuture.isWritten()){
						mainHandler.post(new Runnable() {
							
							@Override
							public void run() {
								for (SocketManagerListener listener : listeners) {
									listener.onSocketWriteFailedTag(flag);
								}
							}
						});
					}
				}
				
			});
		}else{
			mainHandler.post(new Runnable() {
				
				@Override
				public void run() {
					for (SocketManagerListener listener : listeners) {
						listener.onSocketWriteFailedTag(flag);
					}
				}
			});
		}
	}
	
	public void addSocketBaseListener(final SocketManagerListener listener){
		mainHandler.post(new Runnable() {
			
			@Override
			public void run() {
				listeners.add(listener);
			}
		});
	}
	
	public void removeSocketBaseListener(final SocketManagerListener listener){
		mainHandler.post(new Runnable() {
			
			@Override
			public void run() {
				listeners.remove(listener);
			}
		});
		
	}
	
	public synchronized static SocketManager getInstance(){
		return mSocketBase;
	}
	
	public void disconnect(){
		if(session != null){
			// Closing fires sessionClosed, which calls retryConnect; the delayed start reconnects
			// only if shouldConnect still passes.
			session.close(true);
		}
		connectStatus = SOCKET_STATUS_DISCONNECT;
		notifyStatusChange();
	}
	
	public void start(){
		if(shouldConnect()){
			if(host != null && port != null){
				connect();
			}else{
				FatchHost();
			}
		}
	}
	
	public void stop(){
		disconnect();
	}
	
	public void autoSwitchConnect(){
		if(checkNetworkStatus()){
			start();
		}else{
			disconnect();
		}
	}
	
	// 判断是否应该连接 是否已登录 网络状态是否正常
	private Boolean shouldConnect(){
		if(session != null && session.isConnected()){
			return false;
		}
		if(connecting.get()){
			return false;
		}
		if(!AppSettings.getBoolean("is_logined", false)){
			return false;
		}
		if(!checkNetworkStatus()){
			return false;
		}
		return true;
	}
	
	// 发起socket连接  连接请求在异步线程中进行
	private void connect(){
		if(session != null && session.isConnected()){
			connectStatus = SOCKET_STATUS_CONNECTED;
			notifyStatusChange();
			return;
		}
		// compareAndSet lets exactly one caller past; a start during a pending connect returns
		// here.
		if(!connecting.compareAndSet(false, true)){
			return;
		}
		Thread thread = new Thread(new Runnable() {
			
			@Override
			public void run() {
				connectStatus = SOCKET_STATUS_CONNECTING;
				notifyStatusChange();
				try {
					ConnectFuture future = connector
							.connect(new InetSocketAddress(host, port));
					// Blocks only this worker thread until the connect succeeds, fails or reaches
					// the 60-second connector timeout.
					future.awaitUninterruptibly();
					session = future.getSession();
				} catch (Exception e) {
					e.printStackTrace();
					// Any exception while connecting or taking the session goes to retryConnect;
					// connecting is cleared in finally, so the retry's later start is not refused
					// by it.
					retryConnect();
				} finally {
					connecting.set(false);
				}
			}
		});
		thread.start();
	}
	
	// 从服务器获取socket的host和port 成功后发起连接
	private void FatchHost(){
		connectStatus = SOCKET_STATUS_CONNECTING;
		notifyStatusChange();
		NetResponse netResponse = new NetResponse(){

			@Override
			public void success(JSONObject respose) throws JSONException {
				// Success supplies ip and port and connects; auth false logs out and broadcasts
				// com.ixvirio.onAuthFailed without scheduling a retry; any other failure retries.
				if(respose.getBoolean("success")){
					host = respose.getString("ip");
					port = respose.getInt("port");
					connect();
				}else{
					if(respose.has("auth") && respose.getBoolean("auth") == false){
						AppSettings.setLogout();
						Intent intent = new Intent("com.ixvirio.onAuthFailed");
						Ixvirio.getInstance().sendBroadcast(intent);
					}else{
						retryConnect();
					}
				}
			}

			@Override
			public void error() {
				// An HTTP failure counts as a connect failure and follows the same back-off.
				retryConnect();
			}
			
		};
		HttpHelper httpHelper = new HttpHelper(netResponse);
		httpHelper.getServer();
	}
	
	// 重连  失败次数超过两次后重新获取host和port
	private void retryConnect(){
		if(session != null){
			session.close(true);
		}
		Runnable r = new Runnable() {
			@Override
			public void run() {
				start();
			}
		};
		// Post-increment tests the old count: failures one to six retry after 5 seconds; from the
		// seventh on, status becomes disconnected and the retry waits 30 seconds.
		if(connectFaildCount++ > 5){
			// 连接失败次数超过5次 30秒后重试
			connectStatus = SOCKET_STATUS_DISCONNECT;
			notifyStatusChange();
			mainHandler.postDelayed(r, 30000);
		}else{
			mainHandler.postDelayed(r, 5000);  // 每隔5秒重试一次
		}
		// From the third failure on the address is dropped, so the scheduled start calls FatchHost
		// for a fresh one.
		if(connectFaildCount > 2){
			host = null;
			port = null;
		}
	}
	
	// 通知socket链接状态改变
	private void notifyStatusChange(){
		mainHandler.post(new Runnable() {
			
			@Override
			public void run() {
				for (SocketManagerListener listener : listeners) {
					listener.onSocketStatusChanged();
				}
			}
		});
	}
	
	private boolean checkNetworkStatus(){  // 检查网络状态
		try {
            ConnectivityManager mgr = (ConnectivityManager)
            		Ixvirio.getInstance().getSystemService(Context.CONNECTIVITY_SERVICE);
            if (null == mgr) {
                return false;
            }
            NetworkInfo activeNetInfo = mgr.getActiveNetworkInfo();
            return activeNetInfo != null
                    && activeNetInfo.isConnected()
                    && activeNetInfo.getState() == NetworkInfo.State.CONNECTED;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
	}
	
	// 初始化连接  
	private void initConnection(){
		
		// The keep-alive request is sent every 60 seconds and its reply is expected within 60
		// seconds.
		KeepAliveFilter keepAliveFilter = new KeepAliveFilter(new KeepAliveMessageImpl());
		keepAliveFilter.setForwardEvent(false);
		keepAliveFilter.setRequestInterval(60);   // 发送保活包的时间间隔
		keepAliveFilter.setRequestTimeout(60);   // 保活包的超时时间
		keepAliveFilter.setRequestTimeoutHandler(new KeepAliveRequestTimeoutHandler() {
			
			@Override
			public void keepAliveRequestTimedOut(KeepAliveFilter filter,
					IoSession session) throws Exception {
				// A missed reply closes the session only after more than three read-idle periods;
				// the close then triggers sessionClosed and a reconnect.
				if(session.getIdleCount(IdleStatus.READER_IDLE) > 3){
					session.close(true);
				}
			}
		});
		connector = new NioSocketConnector();
		connector.setConnectTimeoutMillis(60000); // 链接超时时间
		// The logger sits before the codec, which turns bytes into the String messages that
		// messageReceived casts and that keep-alive compares.
		connector.getFilterChain().addLast("logger",
				new LoggingFilter());
		connector.getFilterChain().addLast(
				"codec",
				new ProtocolCodecFilter(new MyProtocalCodecFactory(Charset
						.forName("UTF-8"))));
		connector.getFilterChain().addLast(
				"keepAlive",
				keepAliveFilter);
		connector.getSessionConfig().setReadBufferSize(3000);
		connector.setHandler(new MessageHandler());
	}
	
	
	public class MessageHandler extends IoHandlerAdapter{

		@Override
		public void sessionCreated(final IoSession session) throws Exception {
			super.sessionCreated(session);
			// A created session ends the failure streak, so the next retry starts again at the
			// 5-second delay.
			connectFaildCount = 0;
		}

		@Override
		public void sessionClosed(IoSession session) throws Exception {
			super.sessionClosed(session);
			session.close(true);
			// Every close, local or remote, schedules a reconnect through retryConnect.
			retryConnect();
		}

		@Override
		public void sessionOpened(IoSession session) throws Exception {
			super.sessionOpened(session);
			connectStatus = SOCKET_STATUS_CONNECTED;
			notifyStatusChange();
		}

		@Override
		public void messageReceived(IoSession session, Object message)
				throws Exception {
			super.messageReceived(session, message);
			// A message that does not parse as a JSON object throws out of this handler.
			final JSONObject jsonObject = new JSONObject((String)message);
			
			int f_flag = 0;
			if(jsonObject.has("flag")){
				f_flag = jsonObject.getInt("flag");
			}
			final int finalFlag = f_flag;
			mainHandler.post(new Runnable() {
				
				@Override
				public void run() {
					for (SocketManagerListener listener : listeners) {
						// A positive flag marks a reply to a SocketHelper request, which every
						// listener gets and filters by tag; an absent or non-positive flag marks a
						// server push. Example: {flag:345778} reaches onSocketReceived with tag
						// 345778.
						if(finalFlag > 0){   // socket中包含匿名回调函数 进行匿名回调
							listener.onSocketReceived(jsonObject, finalFlag);
						}else{
							listener.onSocketPushReceived(jsonObject);    // 无匿名回调 属于pushserver推送
						}
					}
				}
			});
		}

		@Override
		public void messageSent(IoSession session, Object message)
				throws Exception {
			super.messageSent(session, message);
		}
		
	}
	
	// 保活包
	private static class KeepAliveMessageImpl implements KeepAliveMessageFactory{
		/**
		 * Keep-alive request is # and reply is $; any other message passes through as normal data.
		 */
		private static final String KAMSG_REQ = "#";
	    private static final String KAMSG_REP = "$";
		@Override
		public Object getRequest(IoSession ios) {
			return KAMSG_REQ;
		}
		@Override
		public Object getResponse(IoSession ios, Object o) {
			return KAMSG_REP;
		}

		@Override
		public boolean isRequest(IoSession ios, Object o) {
			return KAMSG_REQ.equals(o);
		}

		@Override
		public boolean isResponse(IoSession ios, Object o) {
			return KAMSG_REP.equals(o);
		}
		
	}
	
	// socket监听器  关注 socket连接状态改变 匿名请求回调 推送消息 以及socket 数据写入失败的回调
	// onSocketReceived 对应请求时带有flag的回调 没有flag的消息从pushserver推送而来 交给 onSocketPushReceived
	public static abstract class SocketManagerListener{
		
		public void onSocketStatusChanged(){}
		
		public void onSocketPushReceived(JSONObject data){}
		
		public void onSocketReceived(JSONObject data,int tag){}
		
		public void onSocketWriteFailedTag(int tag){}
	}
	
}

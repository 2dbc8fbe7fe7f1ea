/*
 * Keeps one MINA socket open to a push server, signs each outgoing string and sends incoming JSON
 * either to the callback of a pending request, matched by its flag, or out as an app-local
 * broadcast. The server host is fetched over HTTP on first connect. It is dropped after repeated
 * failures, and after more than five retries in a row PollingManager takes over message traffic
 * while reconnects keep running. The constructor stores the static instance and the main Handler
 * that every static send method relies on. start2 must come before any connection. Connectivity
 * broadcasts and session events both feed back into connect.
 */
package com.ixvirio.app.net;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Handler;

import com.ixvirio.app.model.AccountManager;
import com.ixvirio.app.model.SettingStore;
import com.ixvirio.app.net.polling.PollingManager;
import com.ixvirio.app.net.protocol.codec.SocialCommentQueueFilter;
import com.ixvirio.app.utils.HashUtils;
import com.ixvirio.app.utils.LogUtil;
import com.ixvirio.app.utils.NetworkUtils;

import java.io.IOException;
import java.nio.charset.Charset;
import java.util.concurrent.ConcurrentHashMap;

import org.apache.mina.core.service.IoHandlerAdapter;
import org.apache.mina.core.session.IoSession;
import org.apache.mina.filter.codec.ProtocolCodecFilter;
import org.apache.mina.filter.keepalive.KeepAliveFilter;
import org.apache.mina.filter.keepalive.KeepAliveMessageFactory;
import org.apache.mina.filter.keepalive.KeepAliveRequestTimeoutHandler;
import org.apache.mina.transport.socket.SocketConnector;
import org.apache.mina.transport.socket.nio.NioSocketConnector;
import org.json.JSONException;
import org.json.JSONObject;

public class SocketClient extends BroadcastReceiver {
	/**
	 * These three actions are sent with setPackage, so only this app receives them.
	 */
	public static String CONNECT_CHANGED_ACTION = "com.ixvirio.app.SOCKET_CONNECT_CHANGED";
	public static String PUSH_RECEIVED_ACTION = "com.ixvirio.app.SOCKET_ON_PUSH_RECIEVED";
	public static String AUTH_FAILED_ACTION = "com.ixvirio.app.SOCKET_ON_AUTH_FAILED";

	private Context context;

	// Socket parts
	SocketConnector connector = null;
	IoSession session = null;
	/**
	 * Counts scheduleReconnect calls since the last successful open or network change; it decides
	 * when the host is refetched and when polling begins.
	 */
	private volatile int retryCount = 0; //session重连次数
	String host = null; //服务器地址
	Integer port = null; //服务器端口

	// 当前连接状态
	private int state = 0;
	// Socket server state
	public static final int CONNECT_STATE_OFFLINE = 0;
	public static final int CONNECT_STATE_CONNECTING = 1;
	public static final int CONNECT_STATE_ONLINE = 2;

	/**
	 * Guards connect against running twice; connect clears it, and it is set again on close, on
	 * network change, in stop, or when no network is found.
	 */
	boolean needsConnect = true; //是否需要重连
	private boolean receiverRegistered = false;
	private volatile boolean stopped = false;
	/**
	 * True means packets go through the socket; false means scheduleReconnect has handed "message"
	 * packets to sessionManager.
	 */
	private volatile boolean pollingMode = true;

	// 重连与轮询的等待间隔
	int heartbeatInterval = 120 * 1000; //默认是120s

	// 轮询代码片段 polling code fragments
	private Runnable pollingRunnable = new PollingTask(this);

	// 网络请求 Http request
	PollingManager sessionManager;
	boolean useAsyncFetch = true; //使用异步HTTP

	// 等待重连代码片段 Wait for the re-connecting code fragment
	Runnable retryRunnable = new RetryTask(this); //准备重连

	private long lastRetryTime = 0;

	// 消息发送处理中心 Message handling center
	static Handler mainHandler;

	// keep alive filter
	private static class KeepAliveFactory implements KeepAliveMessageFactory {

		@Override
		public Object getRequest(IoSession session) {
			// "#" is the heartbeat request and "$" its reply; isRequest and isResponse match
			// exactly these strings.
			return "#";
		}

		@Override
		public Object getResponse(IoSession session, Object request) {
			return "$";
		}

		@Override
		public boolean isRequest(IoSession session, Object message) {
			return "#".equals(message);
		}

		@Override
		public boolean isResponse(IoSession session, Object message) {
			return "$".equals(message);
		}
	}

	// Message handler
	public class SessionHandler extends IoHandlerAdapter {
		@Override
		public void sessionCreated(IoSession session) {
			try {
				super.sessionCreated(session);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		@Override
		public void sessionClosed(IoSession ioSession) throws IOException {
			try {
				super.sessionClosed(ioSession);
			} catch (Exception e) {
				e.printStackTrace();
			}
			// Marks the connection offline before checking stopped, so a stop() still broadcasts
			// the change, but only an unexpected close schedules a reconnect.
			setState(CONNECT_STATE_OFFLINE);
			LogUtil.d("Socket Closed!");
			if (stopped) {
				return;
			}
			needsConnect = true;
			scheduleReconnect();
		}

		@Override
		public synchronized void sessionOpened(IoSession session) {
			try {
				super.sessionOpened(session);
			} catch (Exception e) {
				e.printStackTrace();
			}
			// A successful open clears the retry count and leaves polling mode, then at once sends
			// the content of a new SocketPacket.
			resetRetry();
			setState(CONNECT_STATE_ONLINE);
			SocketPacket mp = new SocketPacket();
			send(mp.getContent());
			LogUtil.d("Socket Connected!");
		}

		@Override
		public synchronized void messageReceived(IoSession session, Object message) throws JSONException {
			try {
				super.messageReceived(session, message);
			} catch (Exception e) {
				e.printStackTrace();
			}

			LogUtil.d((String) message);
			JSONObject j = new JSONObject((String) message);
			// A missing flag stays 0, and 0 never matches a pending request.
			int flag = 0;
			if(j.has("flag")){
				flag = j.getInt("flag");
			}
			
			// An auth failure is broadcast but does not stop handling, so the same message can
			// still answer a request or carry a push.
			if (j.has("auth") && !j.getBoolean("auth")) {
				//Authentication failure
				Intent i = new Intent(AUTH_FAILED_ACTION);
				i.setPackage(context.getPackageName());
				context.sendBroadcast(i);
			} 
			
			// The entry is removed after its callback runs, so a second reply with the same flag
			// falls through to the push branch.
			if (flag > 0 && pendingRequests.containsKey(flag)) {
				SocketPacket req = (SocketPacket) pendingRequests.get(flag);
				// Message flag response
				req.getCallback().onResponse(j);
				pendingRequests.remove(flag);
			} else if (j.has("pushNotification")) {
				// 推送消息 push the message
				Intent i = new Intent(PUSH_RECEIVED_ACTION);
				i.setPackage(context.getPackageName());
				i.putExtra("Command", j.getString("pushNotification"));

				if (j.has("pushMsg")) {
					i.putExtra("pushMsg", j.getString("pushMsg"));
				}

				if (j.has("pushBadge")) {
					i.putExtra("pushBadge", j.getInt("pushBadge"));
				}
				
				if(j.has("notifyId")){
					i.putExtra("notifyId", j.optInt("notifyId"));
				}

				if (j.has("pushSound")) {
					// 消息提示音 push sound alert
					i.putExtra("pushSound", j.getString("pushSound"));
				}

				if (j.has("data")) {
					// 消息内容 push the contents
					JSONObject data = j.getJSONObject("data");
					// When "data" is present it must contain "action"; otherwise getString throws
					// and no broadcast is sent.
					i.putExtra("action", data.getString("action"));
					if (data.has("data")) {
						// 元数据
						JSONObject rdata = data.getJSONObject("data");
						i.putExtra("data", rdata.toString());
					}

					if (data.has("sdp")) {
						i.putExtra("sdp", data.getString("sdp"));
					}

					if (data.has("session_id")) {
						i.putExtra("session_id", data.getInt("session_id"));
					}

					if (data.has("ts")) {
						i.putExtra("ts", data.getInt("ts"));
					}

					if (data.has("version")) {
						i.putExtra("version", data.getInt("version"));
					}
				}
				context.sendBroadcast(i);
			}
		}

		@Override
		public synchronized void messageSent(IoSession session, Object message) {
			try {
				super.messageSent(session, encode(message));
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		@Override
		public void exceptionCaught(IoSession session, Throwable cause) {
			try {
				super.exceptionCaught(session, cause);
			} catch (Exception e) {
				e.printStackTrace();
			}
			LogUtil.error("socket exception");
			if (cause != null)
				cause.printStackTrace();
		}
	}

	/**
	 * Maps a packet flag to the SocketPacket waiting for its reply; it is static so the static
	 * send methods and the handler share it.
	 */
	static ConcurrentHashMap pendingRequests = new ConcurrentHashMap();
	static SocketClient instance = null; //静态实例
	private static long lastSendTime = 0;
	/**
	 * Grows by one for each send that arrives within the 500 ms window, and that count sets the
	 * delay in seconds for the deferred send.
	 */
	static long sendDelaySeconds = 0;

	public SocketClient(Context context) {
		// Each new SocketClient takes over the static instance, and mainHandler is bound to the
		// thread that builds it.
		this.instance = this;
		this.context = context;
		mainHandler = new Handler();

		// 创建心跳协议安排
		KeepAliveMessageFactory kmf = new KeepAliveFactory();
		KeepAliveFilter kaf = new KeepAliveFilter(kmf);

		// 设置为非转发
		kaf.setForwardEvent(false);

		// 每2分钟发送一个心跳请求
		kaf.setRequestInterval(2 * 60);

		// 设置心跳请求超时时间为30秒
		kaf.setRequestTimeout(30);

		// 设置心跳请求超时处理
		KeepAliveRequestTimeoutHandler htoh = new KeepAliveTimeoutHandler(this);
		kaf.setRequestTimeoutHandler(htoh);

		// Only API level 8 gets the IPv4 preference.
		if (Build.VERSION.SDK_INT == 8) {
			System.setProperty("java.net.preferIPv4Stack", "true");
			System.setProperty("java.net.preferIPv6Addresses", "false");
		}

		// One I/O processor serves the single session.
		connector = new NioSocketConnector(1);
		// 创建一个带请求超时时间的socket
		connector.setConnectTimeoutMillis(60000); //设置请求超时时间为60s

		// 创建一个消息过滤的链
		SocialCommentQueueFilter cf = new SocialCommentQueueFilter(Charset.forName("UTF-8"));
		// The codec is added before keepAlive, so heartbeat strings are decoded text when the
		// filter compares them.
		connector.getFilterChain().addLast("codec", new ProtocolCodecFilter(cf));
		// 将上面消息链加入
		connector.getFilterChain().addLast("keepAlive", kaf);
		// 设置连接设置项
		connector.getSessionConfig().setReadBufferSize(3000); //设置读buffer大小
		// 设置连接Handler
		connector.setHandler(new SessionHandler());

		// 创建PollingManager实例
		sessionManager = new PollingManager(context);
		sessionManager.setSocketClient(this);
	}

	// 启动socket，将自己注册到广播事件接收列表
	public synchronized void start2() { //synchronized锁定了类的实例
		// Clearing stopped first lets sessionClosed reconnect again; the receiver is registered
		// only once across repeated calls.
		stopped = false;
		if (!receiverRegistered) {
			IntentFilter filter = new IntentFilter();
			filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
			context.registerReceiver(this, filter);
			receiverRegistered = true;
		}

		// 连接socket
		connect();
	}

	// 停止socket的网络连接
	public synchronized void stop() {
		// needsConnect is set to true so that a later start2 can connect again.
		needsConnect = true;
		stopped = true;
		if (receiverRegistered) {
			context.unregisterReceiver(this);
			receiverRegistered = false;
		}

		if (session != null) {
			session.close(true);
			session = null;
		}

		setState(CONNECT_STATE_OFFLINE);
		sessionManager.stop();
		sessionManager.setState(0);
	}

	public void send(String str) { //发送
		if (session != null) {
			session.write(encode(str));
		}
	}

	public static synchronized void sendPacket(SocketPacket packet) { //打包插入队列
		if (instance == null) {
			packet.getCallback().onFailure();
		} else {
			if (instance.pollingMode) {
				// Example: with sendDelaySeconds 0, a packet 200 ms after the previous send gives
				// 200 < 500, so the delay becomes 1 and the packet is posted 1000 ms later;
				// lastSendTime is updated in both branches.
				if (System.currentTimeMillis() - 1000 * sendDelaySeconds - lastSendTime < 500) {
					sendDelaySeconds++;
					// 防阻塞时间，每次消息发送都不得最少大于500ms
					// If the blocking time is reduced, the minimum time of each message sending should be greater than 500 ms
					mainHandler.postDelayed(new DelayedSendTask(packet), 1000 * sendDelaySeconds);
				} else {
					sendOrRetry(packet);
				}
				lastSendTime = System.currentTimeMillis();
			} else {
				// 判断消息类型进行队列重定向
				if (packet.getType().equals("message")) { // messag类型写入队列
					instance.sessionManager.enqueue(packet);
				} else {
					packet.getCallback().onFailure();
				}
			}
		}
	}

	public static synchronized void sendOrRetry(SocketPacket packet) { //打包或者重发
		if (instance == null) {
			packet.getCallback().onFailure();
		} else {
			if (instance.pollingMode) {
				// Sending fails when there is no connected session; the packet then goes back
				// through RetrySendTask after 10 s.
				if (!trySendPacket(packet)) {
					mainHandler.postDelayed(new RetrySendTask(packet), 10 * 1000);
				}
			} else {
				// 判断消息类型进行队列重定向
				if (packet.getType().equals("message")) { // messag类型写入队列
					instance.sessionManager.enqueue(packet);
				} else {
					packet.getCallback().onFailure();
				}
			}
		}
	}

	// 获取当前连接状态
	public static int getConnectionState() { //获取当前连接状态
		if (instance != null) {
			// The socket's own state is reported only while pollingMode is true; otherwise the
			// state comes from the polling manager.
			if (instance.pollingMode) {
				return instance.state;
			}

			return instance.sessionManager.getState();
		}

		return CONNECT_STATE_OFFLINE;
	}

	// 发送消息
	static boolean trySendPacket(SocketPacket packet) { //消息被塞到队列中，并且发送出去
		// Callers must have checked that instance is not null.
		IoSession ioSession = instance.session;
		boolean success = false;
		if (ioSession != null && ioSession.isConnected()) {
			// The packet is registered before it is written, so a fast reply still finds its flag;
			// RequestTimeoutTask runs 30 s later.
			pendingRequests.put(packet.getFlag(), packet);
			instance.send(packet.getContent());
			mainHandler.postDelayed(new RequestTimeoutTask(packet), 30 * 1000);
			success = true;
		}

		return success;
	}

	// 连接网络
	final synchronized void connect() {
		if (!needsConnect) {
			return;
		}

		needsConnect = false;

		// A logged-out user fully stops the client, which also unregisters the network receiver.
		if (!AccountManager.getInstance().isLogin()) { //没有登陆，stop
			// 没有登陆
			stop();
			return;
		}

		// Wait for the network reply to try again
		if (!isNetworkAvailable()) { //网络可用性检测
			// needsConnect is set again so that the next connectivity broadcast retries.
			setState(CONNECT_STATE_OFFLINE);
			needsConnect = true;
			return;
		}

		if (session != null && session.isConnected()) {
			// Socket is connected
			setState(CONNECT_STATE_ONLINE); 
		} else {
			LogUtil.d("connecting...");
			// 连接服务器：分两步：1.获取服务器地址 addresses 2.连接地址
			if (host != null && port != null) {
				connectToHost();
			} else {
				fetchHost();
			}
		}
	}

	// 获取服务器地址
	private void fetchHost() {
		LogUtil.info("fetching host....");
		setState(CONNECT_STATE_CONNECTING);
		// Request the server for the host address
		HostRequest hr = new HostRequest(new HostFetchListener(this, context));
		// With useAsyncFetch true the lookup does not block the caller.
		if (useAsyncFetch) {
			hr.requestAsync();
		} else {
			hr.requestSync();
		}
	}

	// 创建socket连接
	final synchronized void connectToHost() {
		setState(CONNECT_STATE_CONNECTING);
		// The connect runs on a new thread so it does not block the caller.
		new Thread(new ConnectTask(this)).start();
	}

	// 计划重新连接
	final void scheduleReconnect() {
		LogUtil.info("Socket Retry Connect");
		if (lastRetryTime != 0) {
			LogUtil.info("距离上一次重连已" + ((System.currentTimeMillis() - lastRetryTime) / 1000) + "秒,已重连" + retryCount + "次");
		}
		lastRetryTime = System.currentTimeMillis();
		// Any old session is closed first, so no half-open session is left when the next attempt
		// starts.
		if (session != null) {
			session.close(true);
			session = null;
		}

		Runnable task = new ReconnectTask(this);
		// 重连超过2次，重新获取host
		if (retryCount > 2) {
			host = null;
			port = null;
		}

		// 重连超过5次后切换为轮询，之后按 heartbeatInterval 间隔重连
		retryCount++;
		// On the sixth call retryCount becomes 6: polling starts once, and from then on every
		// reconnect waits heartbeatInterval instead of 5 s.
		if (retryCount > 5) {
			if (pollingMode) {
				pollingMode = false;
				sessionManager.start();
				mainHandler.postDelayed(pollingRunnable, heartbeatInterval);
			}
			mainHandler.postDelayed(task, heartbeatInterval);
		} else {
			// 等候5秒后重连
			// Reconnect after 5 seconds
			mainHandler.postDelayed(task, 5000);
		}
	}

	private void resetRetry() {
		retryCount = 0;
		pollingMode = true;
		sessionManager.stop();
		// Also cancels the pending polling task, so polling does not continue after the socket is
		// back.
		mainHandler.removeCallbacks(pollingRunnable);
	}

	// 使socket处于工作状态
	public void setActive() { //使socket处于工作状态
		if (!pollingMode) {
			sessionManager.setActive();
			heartbeatInterval = 2 * 60 * 1000;
		}
	}

	// 把socket改变为后台状态
	public void setBackground() { //把socket改变为后台状态
		if (!pollingMode) {
			sessionManager.setBackground();
			heartbeatInterval = 10 * 60 * 1000;
		}
	}

	// 改变当前socket连接状态
	private void setState(int state2) {
		// A broadcast goes out on every call, even when the value has not changed.
		state = state2;
		Intent i = new Intent(CONNECT_CHANGED_ACTION);
		i.setPackage(context.getPackageName());
		context.sendBroadcast(i);
	}

	// 网络连接变化的监听
	@Override
	public void onReceive(Context context, Intent intent) {
		boolean isNetworkAvailable = isNetworkAvailable();
		LogUtil.info("Network change, is network available =" + isNetworkAvailable);
		LogUtil.info("netType=" + NetworkUtils.getNetType(context));
		LogUtil.info("intent=" + intent.toString());

		needsConnect = true; //需要重连
		// A session that is still connected is kept; only a dead one is dropped before
		// reconnecting.
		if (session != null && !session.isConnected()) {
			session.close(true);
			session = null;
		}

		if (isNetworkAvailable) {
			// The retry count is reset first, so a network change starts again with 5 s retries
			// and a socket-first mode.
			resetRetry();
			connect();
		} else {
			setState(CONNECT_STATE_OFFLINE);
			sessionManager.stop();
			sessionManager.setState(0);
		}
	}

	// 判断当前网络是否可用
	private boolean isNetworkAvailable() {
		boolean isNetworkAvailable = false;
		try {
			ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
			if (cm != null) {
				NetworkInfo networkInfo = cm.getActiveNetworkInfo();
				if (networkInfo != null) {
					// A network that is still connecting counts as available; any exception counts
					// as unavailable.
					isNetworkAvailable = networkInfo.isConnectedOrConnecting();
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return isNetworkAvailable;
	}

	// 签名：用 token 计算签名并附加到消息后
	private String encode(Object object) { //签名消息
		String key;
		// Seconds since the epoch plus the stored "client_server_adjust" offset, so the timestamp
		// follows server time.
		long syncedTime = System.currentTimeMillis() / 1000 + SettingStore.get("client_server_adjust", 0);
		// The signature is the hash of message + time + "&" + token; the token itself is never
		// sent. Example: "abc" at time 1000 is sent as "abc1000&" followed by hash("abc1000&" +
		// token).
		key = HashUtils.hash(concat((String) object, syncedTime, "&", AccountManager.getInstance().getToken()));
		return concat((String) object, syncedTime, "&", key);
	}

	/**
	 * Each argument is appended through StringBuilder.append(Object), so a null token shows up as
	 * "null".
	 */
	private String concat(Object... objs) { //拼接字符串
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < objs.length; i++) {
			sb.append(objs[i]);
		}
		return sb.toString();
	}
}

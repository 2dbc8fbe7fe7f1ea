/*
 * Detects when a user answers the other person's call phrase with a reply phrase and, if the
 * server agrees, shows a reward packet dialog. A single shared instance loads the phrase lists
 * when it is constructed, from the user's saved settings or from a bundled asset. checkCanSayLove
 * matches the sent text against the reply phrases. It then walks back through recent same-day
 * messages for a text from another sender that matches a call phrase, and hands the pair to
 * sayLove. sayLove asks the server whether today's reward was already given, claims it if not,
 * retries once on non-business errors and shows the dialog on success.
 */
package com.ixvirio.app.classes.chat;

import android.app.Activity;

import com.dorrotro.common.executor.net.DefaultSubscriber;
import com.dorrotro.common.tools.AppTools;
import com.dorrotro.common.tools.SPTools;
import com.dorrotro.common.tools.TimeTools;
import com.dorrotro.feature.packet.PacketDialog;
import com.dorrotro.feature.packet.repository.entity.PacketEntity;
import com.dorrotro.lib.http.BizException;
import com.dorrotro.lib.log.LogUtil;
import com.dorrotro.lib.utils.AppUtils;
import com.dorrotro.lib.utils.KeyboardUtils;
import com.dorrotro.lib.utils.ResourceUtils;
import com.dorrotro.lib.utils.StringUtils;
import com.dorrotro.lib.utils.TimeUtils;
import com.ixvirio.app.classes.chat.messagelist.MessageList;
import com.ixvirio.app.classes.chat.messagelist.message.basic.Message;
import com.ixvirio.app.classes.chat.messagelist.message.model.StatusMessage;
import com.ixvirio.app.classes.chat.messagelist.message.model.TextMessage;
import com.ixvirio.app.classes.chat.repository.api.BankApi;
import com.ixvirio.app.classes.chat.repository.entity.HasLoveEntity;
import com.ixvirio.app.classes.chat.repository.entity.LovePhraseEntity;
import com.ixvirio.app.classes.chat.repository.entity.SayLoveMessage;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import rx.Observable;
import rx.functions.Func1;

public class SayLoveHelper {
    private static SayLoveHelper instance;
    private LovePhraseEntity lovePhraseEntity;
    /**
     * Set when a failed sayLove has scheduled its one retry, and cleared only by a successful
     * onNext. After a retry has been spent, later failures therefore get no retry until some
     * request succeeds.
     */
    private boolean hasRetry = false;

    private BankApi bankApi = new BankApi();


    /**
     * Created lazily on first use; construction reads the phrase lists.
     */
    public static SayLoveHelper getInstance() {
        if (instance == null) {
            synchronized (SayLoveHelper.class) {
                instance = new SayLoveHelper();
            }
        }
        return instance;
    }

    private SayLoveHelper() {
        initPhrase();
    }

    public void initPhrase(){
        // Phrases saved in the user's preferences take precedence; an empty or missing value falls
        // back to phrase.json from the assets.
        String phrase = SPTools.getUserSP().getString("love_phrase");

        LogUtil.d("phrase: {}" , phrase);

        if (StringUtils.isEmpty(phrase)) {
            phrase = ResourceUtils.readAssets2String("phrase.json");
            LogUtil.d("readAssets2String phrase: {}" , phrase);

        }
        // Gson parses the JSON into the call, reply and ignore lists that the checks below use.
        lovePhraseEntity = AppTools.getGson().fromJson(phrase, LovePhraseEntity.class);
    }

    public String getFirstPhrase() {
        String firstPhrase = null;
        // Returns the first call phrase, or null when the entity or its call list is missing or
        // empty.
        if (lovePhraseEntity != null && lovePhraseEntity.getLovePhraseCall() != null && !lovePhraseEntity.getLovePhraseCall().isEmpty()) {
            firstPhrase = lovePhraseEntity.getLovePhraseCall().get(0);
        }
        LogUtil.d("first phrase : {}", firstPhrase);
        return firstPhrase;
    }

    public void checkCanSayLove(TextMessage sendMessage) {
        LogUtil.d("check start");
        // 是否情话
        boolean isLove = checkPhrase(lovePhraseEntity.getLovePhraseReply(), sendMessage.getContent());
        if (isLove) {
            // 获取历史消息
            MessageList chatList = MessageList.getInstance();
            List<Message> messageList = chatList.getMessageList(sendMessage);
            // At least two messages are needed: the sent one plus something for it to answer.
            if (messageList != null && messageList.size() > 1) { //有回复消息 至少需要两条
                LogUtil.d("message before size:{}", messageList.size());
                Iterator<Message> iterator = messageList.iterator();
                while (iterator.hasNext()) {
                    Message message = iterator.next();
                    LogUtil.d("msg isRecall:{} type:{} content:{}", message.isRecall(), message.getType(), message.getContent());
                    boolean isStatusMess = message instanceof StatusMessage;
                    if (isStatusMess) {
                        LogUtil.d("contentType:{}", ((StatusMessage) message).getContentType());
                    }
                    // 撤回或通知类型的消息  直接移除
                    if (message.isRecall() || (isStatusMess && (((StatusMessage) message).getContentType().equals("008") || ((StatusMessage) message).getContentType().equals("009") || ((StatusMessage) message).getContentType().equals("031")))) {
                        LogUtil.d("remove msg:{}", message.getContent());
                        iterator.remove();
                    }
                }
                LogUtil.d("message after size:{}", messageList.size());
                if (messageList.size() > 1) {
                    // lastSize 是回溯消息 当前最多回溯六条
                    int lastSize = messageList.size() > 6 ? messageList.size() - 6 : 0;
                    LogUtil.d("lastSize:{}", lastSize);
                    for (int i = messageList.size() - 2; i >= Math.max(lastSize - 1, 0); i--) {
                        Message msg = messageList.get(i);
                        LogUtil.d("msg content:{}", msg.getContent());
                        // 不是同一天 break
                        if (!checkMessageDate(sendMessage, msg)) {
                            break;
                        }
                        // 是否文本类型 消息人不是同一人 并且存在于情话列表中
                        if (checkMessageType(msg) && msg.getSenderId() != sendMessage.getSenderId() && checkPhrase(lovePhraseEntity.getLovePhraseCall(), msg.getContent())) {
                            LogUtil.d("match success love msg:{}  self msg:{}", sendMessage.getContent(), msg.getContent());
                            List<SayLoveMessage> ids = new ArrayList<>();
                            SayLoveMessage self = new SayLoveMessage();
                            self.setId(sendMessage.getMessageId());
                            self.setContent(sendMessage.getContent());
                            ids.add(self);
                            SayLoveMessage lover = new SayLoveMessage();
                            lover.setId(msg.getMessageId());
                            lover.setContent(msg.getContent());
                            ids.add(lover);
                            sayLove(ids);
                            break;
                        }
                    }
                }
            }
        }
        LogUtil.d("check end");
    }

    private boolean checkMessageType(Message lover) {
        // Only messages of type "text" qualify; null does not.
        return lover != null && "text".equals(lover.getType());
    }

    private boolean checkMessageDate(Message self, Message lover) {

        LogUtil.d("self:{} lover:{}", self.getSenderId(), lover.getSenderId());

        // Current time from TimeTools.getAdjustCurrentMills in milliseconds. Message ts values are
        // seconds, hence the multiplication by 1000 below.
        Date currentDate = TimeUtils.millis2Date(TimeTools.getAdjustCurrentMills());
        Date selfDate = TimeUtils.millis2Date(self.getTs() * 1000L);
        Date loverDate = TimeUtils.millis2Date(lover.getTs() * 1000L);

        Calendar currentCa = Calendar.getInstance();
        currentCa.setTime(currentDate);

        Calendar selfCa = Calendar.getInstance();
        selfCa.setTime(selfDate);

        Calendar loverCa = Calendar.getInstance();
        loverCa.setTime(loverDate);

        boolean result = false;
        // True only when the earlier message falls on the same calendar day as both now and the
        // sent message, in the device's default time zone. A message sent at 23:59 and answered at
        // 00:01 fails, because the days differ.
        if (currentCa.get(Calendar.YEAR) == loverCa.get(Calendar.YEAR)
                && currentCa.get(Calendar.MONTH) == loverCa.get(Calendar.MONTH)
                && currentCa.get(Calendar.DATE) == loverCa.get(Calendar.DATE)
                && selfCa.get(Calendar.YEAR) == loverCa.get(Calendar.YEAR)
                && selfCa.get(Calendar.MONTH) == loverCa.get(Calendar.MONTH)
                && selfCa.get(Calendar.DATE) == loverCa.get(Calendar.DATE)
        ) {
            result = true;
        }

        LogUtil.d("result:{}", result);
        return result;
    }

    private void sayLove(List<SayLoveMessage> ids) {
        bankApi.checkToday().flatMap(new Func1<HasLoveEntity, Observable<PacketEntity>>() {
            @Override
            public Observable<PacketEntity> call(HasLoveEntity hasLoveEntity) {
                LogUtil.d("today has say love :{}", hasLoveEntity.isHasLove());
                // When today's reward has already been given, a null is emitted instead of an
                // error. onNext then runs, shows nothing and still clears hasRetry.
                if (!hasLoveEntity.isHasLove()) {
                    return bankApi.sayLove(ids);
                } else {
                    return Observable.just(null);
                }
            }
        })
                .subscribe(new DefaultSubscriber<PacketEntity>() {
                    @Override
                    public void onNext(PacketEntity packetEntity) {
                        super.onNext(packetEntity);
                        if (packetEntity != null) {
                            showSayLovePacket(packetEntity);
                        }
                        hasRetry = false;
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Business errors from the server are final. Any other error is retried
                        // once, after one second on the main thread, with the same pair.
                        if (!(e instanceof BizException) && !hasRetry) {
                            hasRetry = true;
                            AppTools.mainHandler().postDelayed(() -> {
                                LogUtil.d("重试一次");
                                sayLove(ids);
                            }, 1000);
                        }
                    }
                });
    }

    private void showSayLovePacket(PacketEntity packetEntity) {
        LogUtil.d("showSayLovePacket packet:{}", packetEntity);
        if (packetEntity != null) {
            // The dialog attaches to whatever activity is in front at this moment, which may not
            // be the one that sent the message. A missing or finishing activity gets no dialog.
            final Activity activity = AppUtils.currentActivity();
            if (activity != null && !activity.isFinishing()) {
                activity.setResult(Activity.RESULT_OK);
                KeyboardUtils.hideSoftInput(activity);
                new PacketDialog.CanOpenPacketBuilder(activity)
                        .title(packetEntity.getTitle())
                        .supplement(packetEntity.getSupplement())
                        .explain(packetEntity.getExplain())
                        .note(packetEntity.getNote())
                        .setType("confess")
                        .setActionListener(packetDialog -> packetDialog.openPacket(
                                packetEntity.getResultTitle(),
                                packetEntity.getAmount()
                        ))
                        .create()
                        .show();
            }
        } else {
            LogUtil.e("PacketEntity is null");
        }
    }

    private boolean checkPhrase(List<String> list, String content) {
        LogUtil.d("content:{}", content);
        LogUtil.d("phrases:{}", list);
        boolean result = false;
        // Spaces and ignore strings are removed and the rest is lowercased; any phrase found as a
        // substring is then a match. Example: content "Love you!" with ignore "!" becomes
        // "Loveyou", then "loveyou", which matches the phrase "loveyou". Phrases are compared as
        // stored, so one containing capitals or spaces cannot match.
        String replace = replaceAllIgnore(content);
        // Content that is empty after stripping never matches.
        if (!StringUtils.isEmpty(replace)) {
            for (String phrase : list) {
                LogUtil.d("phrase:{}", phrase);
                if (replace.toLowerCase().contains(phrase)) {
                    result = true;
                    break;
                }
            }
        }
        LogUtil.d("checkPhrase result:{}", result);
        return result;
    }

    /**
     * 去掉所有空格及需忽略的字符
     */
    private String replaceAllIgnore(String content) {
        LogUtil.d("replaceAllIgnore: content {}", content);
        // 去掉所有空格
        String result = content.replaceAll(" ", "");
        if (!StringUtils.isEmpty(result)) {
            // 去掉所有需忽略的字符
            for (String ignore : lovePhraseEntity.getLovePhraseIgnore()) {
                LogUtil.d("ignore:{}", ignore);
                result = result.replace(ignore, "");
                LogUtil.d("result:{}", result);
            }
        }
        LogUtil.d("replaceAllIgnore: result {}", result);
        return result;
    }

    /**
     * karma 调情
     */
    public void postFlirt(int action, long ts) {
        // Reports the action and timestamp to the server; the outcome is only logged.
        bankApi.postFlirt(action, ts)
                .subscribe(new DefaultSubscriber<String>() {
                    @Override
                    public void onNext(String s) {
                        super.onNext(s);
                        LogUtil.d("karma 调情GIF上报成功");
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        LogUtil.d("karma 调情GIF上报失败");
                    }
                });
    }
}

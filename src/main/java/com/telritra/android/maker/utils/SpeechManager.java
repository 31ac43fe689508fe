/*
 * Wraps the iFlytek speech SDK's synthesizer, recognizer and evaluator, which are all kept in
 * static fields created by init. The singleton's instance methods drive these engines and pass SDK
 * listener results on to RecognizeCallback and EvaluateCallback. setLanguage stores the chosen
 * language and applies its codes. Recognition and evaluation rebuild their engine on each call and
 * then reapply the stored language. When a Bluetooth audio device is connected, building an engine
 * also turns on the SCO channel. setLanguage and the stop methods use the engines without null
 * checks, so init must run first.
 */
package com.telritra.android.maker.utils;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothProfile;
import android.content.Context;
import android.media.AudioManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Xml;

import com.iflytek.cloud.EvaluatorListener;
import com.iflytek.cloud.EvaluatorResult;
import com.iflytek.cloud.InitListener;
import com.iflytek.cloud.RecognizerListener;
import com.iflytek.cloud.RecognizerResult;
import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.SpeechEvaluator;
import com.iflytek.cloud.SpeechRecognizer;
import com.iflytek.cloud.SpeechSynthesizer;
import com.iflytek.cloud.SpeechUtility;
import com.iflytek.cloud.SynthesizerListener;
import com.telritra.android.bean.Language;
import com.telritra.android.maker.MyApplication;
import com.telritra.android.util.LogUtils;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * 讯飞语音管理器<p>
 */
public class SpeechManager {

    /**
     * The instance itself holds no fields. All state is static, and getInstance only creates it
     * lazily.
     */
    private static SpeechManager instance;

    private static SpeechSynthesizer synthesizer;
    private static SpeechRecognizer recognizer;
    private static SpeechEvaluator evaluator;
    /**
     * Collects partial recognition texts until the last result arrives. It is replaced when the
     * recognizer is built and again at the start of each recognition.
     */
    private static StringBuffer recognizedText;

    // 语言对应的编码
    private static Map<String, String> languageCodes = new HashMap<>();
    // 语言对应的口音名称
    private static Map<String, String> accentNames;
    // 最近一次通过 setLanguage 设置的语言
    private static String selectedLanguage;

    /**
     * Used as the value for parameters this code leaves without a setting.
     */
    public static final String NO_ACCENT = null;


    static {
        // Cantonese shares the zh_cn code and is told apart only by its accent name. English has
        // no accent entry, so a lookup for English gives null.
        languageCodes.put(Language.CHINESE.getCode(), "zh_cn");
        languageCodes.put(Language.CANTONESE.getCode(), "zh_cn");
        languageCodes.put(Language.ENGLISH.getCode(), "en_us");

        accentNames = new HashMap<>();
        accentNames.put(Language.CHINESE.getCode(), "mandarin");
        accentNames.put(Language.CANTONESE.getCode(), "cantonese");
    }

    public static SpeechManager getInstance() {
        if (instance == null) {
            synchronized (SpeechManager.class) {
                if (instance == null)
                    instance = new SpeechManager();
            }
        }

        return instance;
    }

    /**
     * Returns 1 for a wired headset and -1 when there is no Bluetooth adapter. It returns 2 when
     * the adapter is on and an A2DP, headset or health profile is connected. Any other case,
     * including an adapter that is switched off, returns -2.
     */
    public static int getAudioOutputType() {
        AudioManager audioManager = (AudioManager) MyApplication.instance.getSystemService(Context.AUDIO_SERVICE);
        //检测是否插入有线耳机
        if (audioManager.isWiredHeadsetOn()) {
            return 1;
        }

        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        if (adapter == null) {
            //没有蓝牙模块
            return -1;
        } else {
            if (adapter.isEnabled()) {
                //Enabled表示本地蓝牙适配器已经开启,不保证此时一定有设备已经连接
                int a2dp = adapter.getProfileConnectionState(BluetoothProfile.A2DP); //可操控蓝牙设备，如带播放暂停功能的蓝牙耳机
                int headset = adapter.getProfileConnectionState(BluetoothProfile.HEADSET); //蓝牙头戴式设备
                int health = adapter.getProfileConnectionState(BluetoothProfile.HEALTH); //蓝牙穿戴式设备

                // 查看是否蓝牙是否连接到三种设备的一种，以此来判断是否处于连接状态还是打开并没有连接的状态
                int flag = -1;
                // flag is only ever -1 or STATE_CONNECTED, so it records only whether some profile
                // is connected, not which one.
                if (a2dp == BluetoothProfile.STATE_CONNECTED) {
                    flag = a2dp;
                } else if (headset == BluetoothProfile.STATE_CONNECTED) {
                    flag = headset;
                } else if (health == BluetoothProfile.STATE_CONNECTED) {
                    flag = health;
                }
                // 说明连接上了三种设备的一种
                if (flag != -1) {
                    return 2;
                }
            }
        }
        // 未连接外部音频设备
        return -2;
    }

    /**
     * Each engine is created on its own. One that fails to create stays null and its parameters
     * are skipped.
     */
    public static void init(Context context, String appId) {
        // 初始化
        SpeechUtility.createUtility(context, "appid" + "=" + appId);

        initSynthesizer(context);
        initRecognizer(context);
        initEvaluator(context);
    }

    private static void initSynthesizer(Context context) {
        // 使用SpeechSynthesizer合成语音，不弹出合成Dialog.
        synthesizer = SpeechSynthesizer.createSynthesizer(context, new InitListener() {
                    @Override
                    public void onInit(int code) {
                        LogUtils.log("SpeechSynthesizer 创建" + (code == 0 ? "成功" : "失败") + "：" + code);
                    }
                }
        );

        // When creation returns null, no parameters are set, and speak later does nothing because
        // it checks for null.
        if (null == synthesizer)
            return;

        //合成参数设置
        synthesizer.setParameter("voice_name", "xiaoyan"); //设置发音人
        synthesizer.setParameter("speed", "50");//设置语速
        synthesizer.setParameter("volume", "80");//设置音量，范围 0~100
        synthesizer.setParameter("engine_type", "cloud"); //设置云端
    }

    private static void initRecognizer(Context context) {
        // 使用SpeechRecognizer对象，可根据回调消息自定义界面；
        recognizer = SpeechRecognizer.createRecognizer(context, new InitListener() {
                    @Override
                    public void onInit(int code) {
                        LogUtils.log("SpeechRecognizer 创建" + (code == 0 ? "成功" : "失败") + "：" + code);
                    }
                }
        );

        if (null == recognizer)
            return;

        // These are the starting values for every recognition, because recognizeFileWithVad
        // rebuilds the recognizer and reapplies only language and accent.
        recognizer.setParameter("cloud_grammar", NO_ACCENT);
        recognizer.setParameter("subject", NO_ACCENT);
        recognizer.setParameter("accent", "mandarin");
        recognizer.setParameter("result_type", "json");
        recognizer.setParameter("engine_type", "cloud");
        recognizer.setParameter("audio_format", "wav");
        recognizer.setParameter("vad_bos", "3000");
        recognizer.setParameter("vad_eos", "3000");
        recognizer.setParameter("asr_ptt", "0");
        recognizer.setParameter("audio_source", "1");
        recognizer.setParameter("sample_rate", "16000");
        recognizer.setParameter("language", "zh_cn");

        recognizedText = new StringBuffer();

        // This runs each time an engine is built, so every recognition and evaluation checks the
        // audio route again.
        startBluetoothSco();
    }

    private static void initEvaluator(Context context) {
        // 使用SpeechEvaluator对象，分别调用sdk中的评测不同接口；
        evaluator = SpeechEvaluator.createEvaluator(context, new InitListener() {
                    @Override
                    public void onInit(int code) {
                        LogUtils.log("SpeechEvaluator 创建" + (code == 0 ? "成功" : "失败") + "：" + code);
                    }
                }
        );

        if (null == evaluator)
            return;

        // 以下参数设置参考《讯飞语音云API文档》
        // 评测题型
        evaluator.setParameter("category", "read_sentence");
        evaluator.setParameter("text_encoding", "utf-8");
        evaluator.setParameter("result_level", "plain");
        evaluator.setParameter("engine_type", "cloud");
        evaluator.setParameter("audio_format", "wav");
        evaluator.setParameter("vad_bos", "3000");
        evaluator.setParameter("vad_eos", "3000");
        evaluator.setParameter("sample_rate", "16000");
        evaluator.setParameter("audio_source", "1");
        // XML output is what parseScore reads.
        evaluator.setParameter("result_type", "xml");

        startBluetoothSco();
    }

    /**
     * Returns total_score only if a ret element has the value 0, and returns -1 otherwise,
     * including when parsing throws. Each later ret or total_score element overwrites the one
     * before it. For example, ret 0 and total_score 3.2 give 3.2, while ret 1 gives -1 whatever
     * the score.
     */
    private float parseScore(String resultString) {
        int ret = -1;
        XmlPullParser parser = Xml.newPullParser();//初始化xml解析器

        float total_score = -1;
        try {
            parser.setInput(new ByteArrayInputStream(resultString.getBytes()), "utf-8");
            int eventType = parser.getEventType();

            // 循环，直到文档结尾
            while (XmlPullParser.END_DOCUMENT != eventType) {
                switch (eventType) {
                    case XmlPullParser.START_DOCUMENT:
                        // 文档开始事件,可以进行文档初始化处理
                        break;

                    case XmlPullParser.START_TAG:
                        // 开始元素事件
                        if ("ret".equals(parser.getName()))
                            ret = Integer.parseInt(parser.getAttributeValue(null, "value"));
                        else if ("total_score".equals(parser.getName()))
                            total_score = Float.parseFloat(parser.getAttributeValue(null, "value"));

                        break;

                    case XmlPullParser.END_TAG:
                        // 结束元素事件
                        if ("FinalResult".equals(parser.getName())) {
                            // Setting END_DOCUMENT and using continue skips parser.next(), so the
                            // loop ends at the close of FinalResult and ignores anything after it.
                            eventType = XmlPullParser.END_DOCUMENT;
                            continue;
                        }
                        break;
                }

                eventType = parser.next();
            }

        } catch (XmlPullParserException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return ret == 0 ? total_score : -1;
    }


    // 连接蓝牙设备时开启SCO通道
    public static void startBluetoothSco() {
        // SCO is turned on only when getAudioOutputType reports 2 and the device supports SCO
        // outside calls. Any exception is ignored.
        try {
            AudioManager audioManager = (AudioManager) MyApplication.instance.getSystemService(Context.AUDIO_SERVICE);
            if (getAudioOutputType() == 2 && audioManager.isBluetoothScoAvailableOffCall()) {
                audioManager.setBluetoothScoOn(true);
                audioManager.startBluetoothSco();
            }
        } catch (Exception e) {
        }
    }

    /**
     * 合成
     */
    public void speak(String word) {
        // Does nothing if the synthesizer was not created. The listener methods are empty, so
        // callers never learn when speech finishes or fails.
        if (synthesizer != null)
            synthesizer.startSpeaking(word, new SynthesizerListener() {
                @Override
                public void onSpeakBegin() {

                }

                @Override
                public void onBufferProgress(int i, int i1, int i2, String s) {

                }

                @Override
                public void onSpeakPaused() {

                }

                @Override
                public void onSpeakResumed() {

                }

                @Override
                public void onSpeakProgress(int i, int i1, int i2) {

                }

                @Override
                public void onCompleted(SpeechError speechError) {

                }

                @Override
                public void onEvent(int i, int i1, int i2, Bundle bundle) {

                }
            });
    }

    /**
     * 设置语种
     */
    public void setLanguage(String language) {
        // A language missing from the maps sets null for the code and the accent. English always
        // sets a null accent. recognizer and evaluator must not be null here.
        selectedLanguage = language;
        String code = languageCodes.get(language);
        String accent = accentNames.get(language);

        recognizer.setParameter("language", code);
        recognizer.setParameter("accent", accent);

        // Only the language is applied to the evaluator. evaluateSpeech applies it again after
        // rebuilding the evaluator.
        evaluator.setParameter("language", code);
    }

    /**
     * 评分
     */
    public void evaluateSpeech(final String word, String audioFilePath, final EvaluateCallback callback) {
        // Rebuilds the evaluator on every call, which resets all its parameters; a language set
        // earlier through setLanguage is applied again below.
        initEvaluator(MyApplication.instance);
        if (selectedLanguage != null)
            evaluator.setParameter("language", languageCodes.get(selectedLanguage));

        evaluator.setParameter("ise_audio_path", audioFilePath);
        evaluator.setParameter("accent", NO_ACCENT);
        evaluator.startEvaluating(word, null, new EvaluatorListener() {
            @Override
            public void onVolumeChanged(int i, byte[] bytes) {

            }

            @Override
            public void onBeginOfSpeech() {
                LogUtils.logObjects("开始评测");

                if (callback != null)
                    callback.onBeginOfSpeech();
            }

            @Override
            public void onEndOfSpeech() {

            }

            @Override
            public void onResult(EvaluatorResult evaluatorResult, boolean b) {
                String resultString = evaluatorResult.getResultString();

                LogUtils.log("评测结果：" + resultString);

                // The last-result flag is ignored, so every onResult call is parsed and reported.
                // The -1 from parseScore, whether from a non-zero ret or a parse failure, is
                // reported as a network error.
                float score = parseScore(resultString);

                if (callback != null) {
                    if (score >= 0) {
                        callback.onScore(score);
                    } else {
                        callback.onError("网络异常");
                    }
                }
            }

            @Override
            public void onError(SpeechError speechError) {
                LogUtils.log("评测出错：" + speechError.getErrorDescription() + speechError.getErrorCode());

                if (callback != null) {
                    callback.onError(speechError.getErrorDescription());
                }
            }

            @Override
            public void onEvent(int i, int i1, int i2, Bundle bundle) {

            }
        });
    }

    /**
     * 识别录音文件
     */
    public void recognizeFile(String audioFilePath, RecognizeCallback callback) {
        LogUtils.log("识别文件路径：" + audioFilePath);

        // The file path is logged, then recognition runs with VAD on.
        recognizeFileWithVad(audioFilePath, callback, true);
    }

    /**
     * 识别录音文件
     */
    public void recognizeFileWithVad(String audioFilePath, final RecognizeCallback callback, boolean useVad) {
        // Rebuilding resets all recognizer parameters, so language and accent return to zh_cn and
        // mandarin; a language set earlier through setLanguage is applied again below.
        initRecognizer(MyApplication.instance);
        if (selectedLanguage != null) {
            recognizer.setParameter("language", languageCodes.get(selectedLanguage));
            recognizer.setParameter("accent", accentNames.get(selectedLanguage));
        }

        // Text from earlier recognitions is cleared so that only this call's parts are joined.
        recognizedText = new StringBuffer();

        recognizer.setParameter("asr_audio_path", audioFilePath);
        // useVad sets vad_enable to "1" when true and "0" when false.
        if (useVad)
            recognizer.setParameter("vad_enable", "1");
        else
            recognizer.setParameter("vad_enable", "0");

        int ret = recognizer.startListening(new RecognizerListener() {
            @Override
            public void onVolumeChanged(int i, byte[] bytes) {

            }

            @Override
            public void onBeginOfSpeech() {
                LogUtils.log("开始识别");

                if (callback != null)
                    callback.onBeginOfSpeech();
            }

            @Override
            public void onEndOfSpeech() {
                LogUtils.log("识别结束");
            }

            @Override
            public void onResult(RecognizerResult recognizerResult, boolean isLast) {
                LogUtils.logObjects("识别结果：", recognizerResult);

                if (callback != null) {
                    if (recognizerResult != null && !TextUtils.isEmpty(recognizerResult.getResultString())) {
                        // Each partial result is parsed and appended; onResult fires once, on the
                        // last result, with the joined text.
                        String text = SpeechResultParser.parseRecognizedText(recognizerResult.getResultString());
                        if (!TextUtils.isEmpty(text))
                            recognizedText.append(text);
                    }

                    // The joined text is delivered even when it is empty.
                    if (isLast) {
                        callback.onResult(recognizedText.toString());
                    }
                }
            }

            @Override
            public void onError(SpeechError speechError) {
                LogUtils.logObjects("识别出错：", speechError.getErrorDescription());

                if (callback != null)
                    callback.onError(speechError.getErrorDescription());
            }

            @Override
            public void onEvent(int i, int i1, int i2, Bundle bundle) {

            }
        });

        // A non-zero code from startListening means listening did not start. It is reported once
        // through onError, with the code in brackets.
        if (callback != null && ret != 0) {
            LogUtils.log("识别失败：" + ret);

            callback.onError("识别失败(" + ret + ")");
        }
    }

    /**
     * 停止评测
     */
    public void stopEvaluating() {
        // Throws NullPointerException if init did not create the evaluator.
        if (evaluator.isEvaluating()) {
            evaluator.stopEvaluating();
        }
    }

    /**
     * 停止识别
     */
    public void stopRecognizing() {
        // Throws NullPointerException if init did not create the recognizer.
        if (recognizer.isListening()) {
            recognizer.stopListening();
        }
    }

    /**
     * 評測回調
     */
    public interface EvaluateCallback {
        /**
         * Called only with values of 0 or more.
         */
        void onScore(float score);

        void onError(String msg);

        void onBeginOfSpeech();
    }

    /**
     * 识别回调
     */
    public interface RecognizeCallback {
        /**
         * Receives the joined text, which may be empty.
         */
        void onResult(String text);

        void onError(String msg);

        void onBeginOfSpeech();
    }
}

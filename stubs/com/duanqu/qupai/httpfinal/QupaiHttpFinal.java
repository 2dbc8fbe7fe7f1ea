package com.duanqu.qupai.httpfinal;

/** Stand-in for the Qupai SDK's HTTP client set-up, which only its licence check used; nothing is sent here. */
public class QupaiHttpFinal {
    private static final QupaiHttpFinal INSTANCE = new QupaiHttpFinal();

    public static QupaiHttpFinal getInstance() {
        return INSTANCE;
    }

    public void initOkHttpFinal() {
    }
}

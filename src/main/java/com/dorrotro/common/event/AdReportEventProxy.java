/*
 * Relays every AdReportEvent call to all listeners held in the inherited registers map by
 * implementing the interface and repeating one pattern in each of its seven methods. Each method
 * returns at once if registers is null. Otherwise, for each Register it wraps the matching call in
 * a Runnable and passes it, with the listener and the isPostMainThread flag, to Util.post, which
 * decides where it runs. Because the class implements AdReportEvent, any method added there needs
 * a matching relay here before this compiles.
 */
package com.dorrotro.common.event;

import android.content.Context;

import com.dorrotro.lib.ads.entity.AdEntity;
import com.dorrotro.lib.eventbus.EventProxy;
import com.dorrotro.lib.eventbus.Register;
import com.dorrotro.lib.eventbus.Util;

public class AdReportEventProxy extends EventProxy<AdReportEvent> implements AdReportEvent {

    @Override
    public void onAdShowAction(final Context context, final AdEntity adEntity) {
        // With a null map nothing is posted and the call is lost; it is not kept for listeners
        // that register later.
        if(registers != null){
            for (final Register<AdReportEvent> register : registers.values()) {
                Runnable action = new Runnable() {
                    @Override
                    public void run() {
                        // isRegister() is read when the Runnable runs, not when it is posted, so a
                        // listener that unregisters in between is skipped.
                        if(register.isRegister()){
                            register.getEvent().onAdShowAction(context, adEntity);
                        }
                    }
                };
                // There is one post per listener, so with three registered listeners a single
                // onAdShowAction produces three Runnables, each calling only its own listener.
                Util.post(register.getEvent(),isPostMainThread,action);

            }
        }
    }

    @Override
    public void onAdClickAction(final Context context, final AdEntity adEntity) {
        if(registers != null){
            for (final Register<AdReportEvent> register : registers.values()) {
                Runnable action = new Runnable() {
                    @Override
                    public void run() {
                        if(register.isRegister()){
                            register.getEvent().onAdClickAction(context, adEntity);
                        }
                    }
                };
                Util.post(register.getEvent(),isPostMainThread,action);

            }
        }
    }

    @Override
    public void onAdDownloadAction(final Context context, final AdEntity adEntity, final boolean isStart) {
        if(registers != null){
            for (final Register<AdReportEvent> register : registers.values()) {
                Runnable action = new Runnable() {
                    @Override
                    public void run() {
                        if(register.isRegister()){
                            register.getEvent().onAdDownloadAction(context, adEntity, isStart);
                        }
                    }
                };
                Util.post(register.getEvent(),isPostMainThread,action);

            }
        }
    }

    @Override
    public void onAdInstallAction(final Context context, final AdEntity adEntity, final boolean isStart) {
        if(registers != null){
            for (final Register<AdReportEvent> register : registers.values()) {
                Runnable action = new Runnable() {
                    @Override
                    public void run() {
                        if(register.isRegister()){
                            register.getEvent().onAdInstallAction(context, adEntity, isStart);
                        }
                    }
                };
                Util.post(register.getEvent(),isPostMainThread,action);

            }
        }
    }

    /**
     * type is forwarded as is; its values are set by callers and listeners and are not checked
     * here.
     */
    @Override
    public void onAdPlayVideoAction(final Context context, final AdEntity adEntity, final int type) {
        if(registers != null){
            for (final Register<AdReportEvent> register : registers.values()) {
                Runnable action = new Runnable() {
                    @Override
                    public void run() {
                        if(register.isRegister()){
                            register.getEvent().onAdPlayVideoAction(context, adEntity, type);
                        }
                    }
                };
                Util.post(register.getEvent(),isPostMainThread,action);

            }
        }
    }

    @Override
    public void onUmengReport(final Context context, final AdEntity adEntity, final String key) {
        if(registers != null){
            for (final Register<AdReportEvent> register : registers.values()) {
                Runnable action = new Runnable() {
                    @Override
                    public void run() {
                        if(register.isRegister()){
                            register.getEvent().onUmengReport(context, adEntity, key);
                        }
                    }
                };
                Util.post(register.getEvent(),isPostMainThread,action);

            }
        }
    }

    /**
     * This overload relays scene, site and key instead of an AdEntity. Each Runnable calls the
     * same four-argument overload on the listener, so the two onUmengReport paths never cross.
     */
    @Override
    public void onUmengReport(final Context context, final String scene, final int site, final String key) {
        if(registers != null){
            for (final Register<AdReportEvent> register : registers.values()) {
                Runnable action = new Runnable() {
                    @Override
                    public void run() {
                        if(register.isRegister()){
                            register.getEvent().onUmengReport(context, scene, site, key);
                        }
                    }
                };
                Util.post(register.getEvent(),isPostMainThread,action);

            }
        }
    }

}

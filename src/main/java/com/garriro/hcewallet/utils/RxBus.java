/*
 * One bus for the whole process: every post goes into one serialized PublishSubject, and each
 * toObservable call returns a filtered view of it. Coded posts are wrapped in CodedEvent, so
 * class-only subscribers never see them, and coded subscribers never see plain posts. A publish
 * subject keeps nothing, so subscribers get only events posted after they subscribe.
 */
package com.garriro.hcewallet.utils;

import rx.Observable;
import rx.functions.Func1;
import rx.subjects.PublishSubject;
import rx.subjects.SerializedSubject;
import rx.subjects.Subject;

/**
 * Event bus on an RxJava subject. Subscribers pick events by class, or by code and class for
 * events posted with a code. Posting is allowed from any thread.
 */
public class RxBus {

    private static final RxBus sInstance = new RxBus();
    /**
     * SerializedSubject puts onNext calls made at the same time from several threads into order,
     * because a bare subject must not be called concurrently.
     */
    private final Subject<Object, Object> mBus = new SerializedSubject<>(PublishSubject.create());

    private RxBus() {
    }

    public static RxBus getInstance() {
        return sInstance;
    }

    public void post(Object event) {
        mBus.onNext(event);
    }

    public void post(int code, Object event) {
        mBus.onNext(new CodedEvent(code, event));
    }

    public <T> Observable<T> toObservable(Class<T> eventType) {
        return mBus.ofType(eventType);
    }

    public <T> Observable<T> toObservable(final int code, final Class<T> eventType) {
        return mBus.ofType(CodedEvent.class)
                .filter(new Func1<CodedEvent, Boolean>() {
                    @Override
                    public Boolean call(CodedEvent event) {
                        // Both the code and the payload type must match. A null payload fails
                        // isInstance and is dropped.
                        return event.code == code && eventType.isInstance(event.event);
                    }
                })
                .map(new Func1<CodedEvent, T>() {
                    @Override
                    public T call(CodedEvent event) {
                        return eventType.cast(event.event);
                    }
                });
    }

    /**
     * It is private, so only the coded toObservable can unwrap it.
     */
    private static class CodedEvent {
        final int code;
        final Object event;

        CodedEvent(int code, Object event) {
            this.code = code;
            this.event = event;
        }
    }
}

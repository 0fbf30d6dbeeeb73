// Stand-in for Agora RTM's ResultCallback (io.agora.rtm:rtm-sdk, not served): the answer to one request.
package io.agora.rtm;

public interface ResultCallback<T> {
    void onSuccess(T result);

    void onFailure(ErrorInfo errorInfo);
}

// Stand-in for a part of the SmartLib SDK that is not in this tree and can't be had: what a
// streaming session reports about its multicast video, audio and data streams.
package tv.zenmetor.smartlib.network;

public interface MulticastStatusListener {
    void onVideoMulticastStatusChange(int status);

    void onAudioMulticastStatusChange(int status);

    void onDataMulticastStatusChange(int status);
}

/*
 * Keeps one HsLivePlayer per device key and play type in two maps: live for type 1 and playback
 * for any other value, so views rebinding the same device reuse its player. getPlayer looks
 * players up or creates and caches them. The release methods stop, release and drop players, while
 * the stop methods halt them but keep them cached. Loading the object also registers
 * HsSnapshotAction's class name with AppContext.
 */
package com.mellaza.longsevideo.player

import com.fenlenia.lsplat.btv.player.bean.AppContext
import com.hs.smart.bean.device.HsDevice
import com.hs.smart.iotplayers.player.HsLivePlayer
import com.hs.smart.iotplayers.player.action.HsSnapshotAction
import com.hs.smart.log.LogUtils

object HsPlayerManager {
    private val mLivePlayerMap: HashMap<String/*hsDevice.uniqueIdWithLens*/, HsLivePlayer> =
        HashMap();
    private val mPlaybackPlayerMap: HashMap<String/*hsDevice.uniqueIdWithLens*/, HsLivePlayer> =
        HashMap();

    init {
        AppContext.BV_TAKE_PHOTO_CLASS = HsSnapshotAction::class.java.name;
    }

    /**
     * Returns the player cached under the device's getUniqueIdWithLens key in the map chosen by
     * playType. On a miss with autoCreate, it builds a player, inits it with playType and caches
     * it; with autoCreate false, a miss returns null. Both maps are logged in full on every call.
     */
    fun getPlayer(
        hsDevice: HsDevice,
        playType: Int,
        autoCreate: Boolean = true
    ): HsLivePlayer? {
        var player: HsLivePlayer?;
        if (playType == 1)
            player = mLivePlayerMap[hsDevice.getUniqueIdWithLens()];
        else
            player = mPlaybackPlayerMap[hsDevice.getUniqueIdWithLens()];

        if (player == null && autoCreate) {
            player = HsLivePlayer(hsDevice);
            player.init(null, playType);

            LogUtils.d("Create Player hsDevice.name:" + hsDevice.getUniqueIdWithLens() + " hashCode:" + player.hashCode() + "  playType:" + playType)

            if (playType == 1)
                mLivePlayerMap[hsDevice.getUniqueIdWithLens()] = player;
            else
                mPlaybackPlayerMap[hsDevice.getUniqueIdWithLens()] = player;
        } else
            LogUtils.d("命中缓存：$player");

        LogUtils.d("mPlaybackPlayerMap size : " + mPlaybackPlayerMap.size)
        for (player in mPlaybackPlayerMap.values) {
            LogUtils.d(
                "player " +
                        player.getHsDatasource().getUniqueIdWithLens() +
                        ": " + player.hashCode() + " "
            );
        }

        LogUtils.d("mLivePlayerMap size : " + mLivePlayerMap.size)
        for (player in mLivePlayerMap.values)
            LogUtils.d("player  ${player.getHsDatasource().getUniqueIdWithLens()}: ${player.hashCode()}")

        return player;
    }

    /**
     * Releases and forgets only this device's live player, and does nothing if none is cached.
     */
    fun releaseLivePlayer(hsDevice: HsDevice) {
        mLivePlayerMap.get(hsDevice.getUniqueIdWithLens())?.release()
        mLivePlayerMap.remove(hsDevice.getUniqueIdWithLens())
    }

    fun releasePlaybackPlayer(hsDevice: HsDevice) {
        mPlaybackPlayerMap.get(hsDevice.getUniqueIdWithLens())?.release()
        mPlaybackPlayerMap.remove(hsDevice.getUniqueIdWithLens())
    }

    /**
     * 1 releases live players, 2 releases playback players and null releases both; any other value
     * releases nothing.
     */
    fun releaseAll(playType: Int?) {
        LogUtils.d("releaseAll() $playType");
        when (playType) {
            1 -> releaseLivePlayer();
            2 -> releasePlaybackPlayer();
            null -> {
                releaseLivePlayer();
                releasePlaybackPlayer();
            }
        }
    }

    /**
     * Each playing player is stopped before release, and the map is then emptied so later
     * getPlayer calls build fresh players.
     */
    fun releasePlaybackPlayer() {
        LogUtils.d("releasePlaybackPlayer()")
        for (player in mPlaybackPlayerMap.values) {
            if (player.isPlaying())
                player.stopLive()

            player.release();
            LogUtils.d("$player.release()")
        }
        mPlaybackPlayerMap.clear()
    }

    fun releaseLivePlayer() {
        LogUtils.d("releaseLivePlayer()")
        for (player in mLivePlayerMap.values) {
            if (player.isPlaying())
                player.stopLive()

            player.release();
            LogUtils.d("$player.release()")
        }
        mLivePlayerMap.clear()
    }

    fun stopLive() {
        for (p in mLivePlayerMap.values) if (p.isPlaying()) p.stopLive()
    }

    /**
     * Playback players are also halted through stopLive, and they stay cached for reuse.
     */
    fun stopPlayback() {
        for (p in mPlaybackPlayerMap.values) if (p.isPlaying()) p.stopLive()
    }
}

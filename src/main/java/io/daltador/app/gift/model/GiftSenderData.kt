/*
 * Models one gift notification shown as a barrage item, built from a GiftBean by toGiftSenderData,
 * which maps the donation enum to a GiftType and starts the amount at 1. Repeated gifts are
 * combined: canMergeWith compares sender username, donationType and icon URL, and mergeWith adds
 * the other item's amount in place. The class is Parcelable, so writeToParcel and CREATOR must
 * keep the same field order.
 */
package io.daltador.app.gift.model

import android.os.Parcel
import android.os.Parcelable
import go.daltador.type.DonationType
import io.daltador.bean.SCMessageItem
import kotlin.jvm.JvmField
import kotlin.jvm.JvmStatic

/**
 * 礼物赠送者数据模型
 * 对应弹幕项的数据结构
 */
data class GiftSenderData(
    val senderName: String,           // 赠送者名称
    val senderAvatar: String,         // 头像URL
    val senderUsername: String,       // 用户名 ID
    val giftType: GiftType,           // 礼物类型
    var giftAmount: Int,              // 礼物数量
    val giftIconUrl: String? = null,  // 礼物图标URL
    var startTimestamp: Long = System.currentTimeMillis(), // 开始时间戳
    val giftId: String? = null,       // 礼物ID
    val donationType: DonationType? = null, // 礼物类型枚举（用于判断是否应该合并）
    val barrageDuration: Int = 2000   // 弹幕持续时间（毫秒），默认2秒
) : Parcelable {

    
    /**
     * 检查是否可以与另一个礼物合并
     * 只有同一发送者、同一礼物类型才能合并
     */
    fun canMergeWith(other: GiftSenderData): Boolean {
        // Matching uses the username rather than the display name, so two senders with the same
        // shown name stay separate.
        if (senderUsername != other.senderUsername) return false
        
        // 比较礼物类型枚举（不包含数量）
        if (donationType != other.donationType) return false
        
        // 比较礼物图标 URL（确保是同一种礼物）
        if (giftIconUrl != other.giftIconUrl) return false
        
        // giftType, giftId, startTimestamp and barrageDuration are not compared, so gifts equal on
        // the three checked fields merge even when these differ.
        return true
    }
    
    /**
     * 合并另一个礼物的数量
     */
    fun mergeWith(other: GiftSenderData) {
        // Only this instance changes and nothing is checked here, so callers should test
        // canMergeWith first; amounts 1 and 3 give 4.
        giftAmount += other.giftAmount
    }
    
    override fun describeContents(): Int = 0
    
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(senderName)
        dest.writeString(senderAvatar)
        dest.writeString(senderUsername)
        // giftType is nested as its own Parcelable with the same flags.
        dest.writeParcelable(giftType, flags)
        dest.writeInt(giftAmount)
        dest.writeString(giftIconUrl)
        dest.writeLong(startTimestamp)
        dest.writeString(giftId)
        // 写入 donationType（使用 name() 保存，读取时用 valueOf()）
        if (donationType != null) {
            // The 1/0 flag comes before the name so the reader knows whether a string follows.
            dest.writeInt(1)
            dest.writeString(donationType.name)  // 保存枚举名称
        } else {
            dest.writeInt(0)
        }
        // This is written last and must stay last to match the read order in createFromParcel.
        dest.writeInt(barrageDuration)  // 写入弹幕持续时间
    }
    
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GiftSenderData> = object : Parcelable.Creator<GiftSenderData> {
            override fun createFromParcel(source: Parcel): GiftSenderData {
                // Fields are read in exactly the write order; the non-null assertions throw if the
                // parcel holds null for a name, avatar, username or giftType.
                return GiftSenderData(
                    senderName = source.readString()!!,
                    senderAvatar = source.readString()!!,
                    senderUsername = source.readString()!!,
                    giftType = source.readParcelable<GiftType>(GiftSenderData::class.java.classLoader)!!,
                    giftAmount = source.readInt(),
                    giftIconUrl = source.readString(),
                    startTimestamp = source.readLong(),
                    giftId = source.readString(),
                    donationType = if (source.readInt() == 0) {
                        null
                    } else {
                        // valueOf throws IllegalArgumentException if the stored name is not a
                        // constant of DonationType.
                        DonationType.valueOf(source.readString()!!)  // 使用 valueOf() 恢复枚举
                    },
                    barrageDuration = source.readInt()
                )
            }
            
            override fun newArray(size: Int): Array<GiftSenderData?> = arrayOfNulls(size)
        }
        
        /**
         * 从 GiftBean 创建 GiftSenderData
         */
        @JvmStatic
        fun toGiftSenderData(gift: SCMessageItem.GiftBean): GiftSenderData {
            // 获取礼物类型
            val giftType = when (gift.gift) {
                // Each listed DonationType maps to the GiftType of the same name.
                DonationType.LEMON -> GiftType.LEMON
                
                DonationType.ICE_CREAM -> GiftType.ICE_CREAM
                
                DonationType.DIAMOND -> GiftType.DIAMOND
                
                DonationType.NINJAGHINI -> GiftType.NINJAGHINI
                
                DonationType.NINJET -> GiftType.NINJET

                DonationType.BTT -> GiftType.BTT

                DonationType.TRX -> GiftType.TRX

                DonationType.USDD -> GiftType.USDD

                DonationType.USDT -> GiftType.USDT

                DonationType.WETH -> GiftType.WETH

                DonationType.WBTC -> GiftType.WBTC

                else -> {
                    // Any other value becomes a custom type carrying the gift's icon URL.
                    GiftType.CUSTOM(gift.giftIconUrl)
                }
            }
            
            // A null display name falls back to the username and a null avatar to an empty string;
            // startTimestamp takes its default, the time of creation.
            return GiftSenderData(
                senderName = gift.sender.displayname ?: gift.sender.username,
                senderAvatar = gift.sender.avatar ?: "",
                senderUsername = gift.sender.username,
                giftType = giftType,
                giftAmount = 1,  // 初始数量为 1
                giftIconUrl = gift.giftIconUrl,
                giftId = gift.id,  // 礼物ID
                donationType = gift.gift,  // 礼物类型枚举，用于判断是否应该合并
                barrageDuration = gift.giftBarrageDuration  // 弹幕持续时间
            )
        }
    }
}

/*
 * Holds an immutable GIF configuration: flat numeric and string fields plus lists of nested
 * FrameInfo and TimeInfo entries. Secondary constructors fill in fixed defaults, so callers pass
 * only duration, size, name, frame count and the lists, or only an end time.
 */
package io.daltador.bean.video

data class GifConfig(
        val pid: Int,
        val fid: Int,
        val du: Float,
        val type: Int,
        val x: Int,
        val y: Int,
        val w: Int,
        val h: Int,
        val a: Int,
        val fx: Int,
        val fy: Int,
        val fw: Int,
        val fh: Int,
        val n: String,
        val c: Int,
        val kerneframe: Int,
        val pExtend: Int,
        val extendSection: Int,
        val frameArry: List<FrameInfo>,
        val timeArry: List<TimeInfo>
) {
    /**
     * Maps duration, width, height, name and frameCount onto du, w, h, n and kerneframe; every
     * other field gets a fixed constant, with x and y both 320.
     */
    constructor(
            duration: Float,
            width: Int,
            height: Int,
            name: String,
            frameCount: Int,
            frameArray: List<FrameInfo>,
            timeArray: List<TimeInfo>
    ) : this(
            pid = 1,
            fid = 2,
            du = duration,
            type = 2,
            x = 320,
            y = 320,
            w = width,
            h = height,
            a = 0,
            fx = 0,
            fy = 0,
            fw = 0,
            fh = 0,
            n = name,
            c = 1,
            kerneframe = frameCount,
            pExtend = 0,
            extendSection = 1,
            frameArry = frameArray,
            timeArry = timeArray
    )

    data class FrameInfo(
            val time: Float,
            val pic: Int
    )

    data class TimeInfo(
            val beginTime: Int,
            val endTime: Float,
            val shrink: Int,
            val minTime: Float,
            val maxTime: Int,
    ) {
        // Sets minTime to half of endTime, so endTime 3.0 gives minTime 1.5; beginTime and maxTime
        // become 0 and shrink becomes 1.
        constructor(
                endTime: Float
        ): this(
                beginTime = 0,
                endTime = endTime,
                shrink = 1,
                minTime = endTime / 2,
                maxTime = 0
        )
    }
}

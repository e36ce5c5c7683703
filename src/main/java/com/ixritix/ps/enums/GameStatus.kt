/*
 * Maps numeric game-state codes to values with Chinese labels. Played and not-played checks come
 * both as instance properties and as companion functions on raw ints.
 */
package com.ixritix.ps.enums

enum class GameStatus(val status: Int, val description: String) {

    PLAYING(0, "比賽中"),
    PREVIEW(1, "賽前"),
    COMPLETED(2, "完賽"),
    NO_STATUS(3, ""),
    COMPLETED_EARLY(4, "提早"),
    POSTPONED(5, "延期"),
    RESERVED(6, "保留");

    /**
     * Status codes are unique, so comparing codes gives the same result as comparing the entries
     * themselves.
     */
    val isPlaying: Boolean get() {
        return status == PLAYING.status
    }

    val isPreview: Boolean get() {
        return status == PREVIEW.status
    }

    val isCompleted: Boolean get() {
        return status == COMPLETED.status
    }

    val isCompletedEarly: Boolean get() {
        return status == COMPLETED_EARLY.status
    }

    val isPostponed: Boolean get() {
        return status == POSTPONED.status
    }

    val isReserved: Boolean get() {
        return status == RESERVED.status
    }

    /**
     * NO_STATUS (3) is in neither isPlayed nor isNotPlayed, so both return false for it.
     */
    val isPlayed: Boolean get() {
        return status in arrayListOf(
            PLAYING.status,
            COMPLETED.status,
            COMPLETED_EARLY.status,
            RESERVED.status
        )
    }

    val isNotPlayed: Boolean get() {
        return status in arrayListOf(
            PREVIEW.status,
            POSTPONED.status
        )
    }

    companion object {

        /**
         * These raw-code versions repeat the lists in isPlayed and isNotPlayed. Codes 3 and
         * unknown values such as 99 return false from both.
         */
        fun isGamePlayed(status: Int): Boolean{
            return status in arrayListOf(
                PLAYING.status,
                COMPLETED.status,
                COMPLETED_EARLY.status,
                RESERVED.status
            )
        }

        fun isNotPlayed(status: Int): Boolean{
            return status in arrayListOf(
                PREVIEW.status,
                POSTPONED.status
            )
        }

        /**
         * Code 3 and any unknown code both map to PREVIEW, so this never returns NO_STATUS. As a
         * result, isNotPlayed(3) is false while fromStatusCode(3).isNotPlayed is true.
         */
        fun fromStatusCode(statusCode: Int): GameStatus{
            return when(statusCode){
                0 -> PLAYING
                4 -> COMPLETED_EARLY
                2 -> COMPLETED
                5 -> POSTPONED
                6 -> RESERVED
                1 -> PREVIEW
                else -> PREVIEW
            }
        }
    }
}

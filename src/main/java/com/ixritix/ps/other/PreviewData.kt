/*
 * Deletes stale shared-preferences files: deleteCache collects every file under the app's
 * shared_prefs directory through getAllFilesInDir, then removes those modified more than three
 * days ago whose names contain previewGameData or gameListPinedGames.
 */
package com.ixritix.ps.other

import java.io.File
import java.util.Calendar
import java.util.Date
import java.util.Stack
import java.util.regex.Pattern

class PreviewData {

    /**
     * Negative because it is passed to Calendar.add to move the cutoff back in time.
     */
    val days = -3;

    /**
     * 刪除 previewGameData、 gameListPinedGames 超過三天前修改的資料
    */
    fun deleteCache()
    {
        var list = getAllFilesInDir(File("/data/data/com.ixritix.ps/shared_prefs"))
        val pattern = Pattern.compile("previewGameData|gameListPinedGames")
        // Any exception ends the whole pass, and files not yet checked stay until the next call.
        try {
            ((0 until (list?.size ?: 0)).forEach
            {
                val tmp = list!![it]
                if(tmp.exists() && Date(tmp.lastModified()).before(Calendar.getInstance().apply { add(Calendar.DATE,days) }.time))
                {
                    val match = pattern.matcher(tmp.name)
                    while (match.find())
                    {
                        tmp.delete()
                    }
                }
            })
        }catch (e:Exception){
            e.printStackTrace()
        }
    }

    /**
     * 取得目錄（含子目錄）中所有檔案
     */
    private fun getAllFilesInDir(directory: File?): ArrayList<File>? {
        if( directory == null )return null
        val files = ArrayList<File>()
        // Iterative walk with an explicit stack; listFiles returns null for unreadable or
        // non-directory entries, which are skipped.
        val dirs: Stack<File> = Stack()
        dirs.clear()
        dirs.push(directory)
        while (!dirs.isEmpty()) {
            val file = dirs.pop().listFiles()
            if( file != null ) {
                try {
                    file.forEach { if (it.isDirectory) { dirs.push(it) } else { files.add(it) } }
                }catch (e:Exception){e.printStackTrace() }
            }
        }
        return files
    }
}

/*
 * Trims a text file from the top. removeFirstNLines reads all lines, drops the first N and
 * rewrites the rest, while getLineCount streams the file to count its lines. Both report failure
 * by value, false or 0, instead of throwing.
 */
package com.hs.smart.log

import java.io.File

/**
 * 日志行删除工具类，用于删除文件开头的N行
 */
class LogLineDeleter(private val file: File) {
    
    /**
     * 删除文件开头的N行
     * @param linesToRemove 要删除的行数
     * @return 是否删除成功
     */
    fun removeFirstNLines(linesToRemove: Int): Boolean {
        return try {
            if (!file.exists()) return false
            
            // Reads the whole file into memory, so the cost of trimming grows with file size.
            val lines = file.readLines()
            
            // 从第linesToRemove行开始保留
            var startIndex = 0
            var removeCount = 0
            
            // 跳过要删除的行
            while (startIndex < lines.size && removeCount < linesToRemove) {
                startIndex++
                removeCount++
            }
            
            // 如果还有剩余内容，写回文件
            if (startIndex < lines.size) {
                val remainingLines = lines.subList(startIndex, lines.size)
                // The kept lines are joined with a newline between them and none at the end.
                file.writeText(remainingLines.joinToString("\n"))
            } else {
                file.writeText("") // 文件已经空了
            }
            
            true
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }
    
    /**
     * 获取文件当前行数
     */
    fun getLineCount(): Int {
        return try {
            file.bufferedReader().useLines { lines ->
                lines.count()
            }
        } catch (e: Exception) {
            // A missing or unreadable file counts as 0 lines.
            0
        }
    }
}

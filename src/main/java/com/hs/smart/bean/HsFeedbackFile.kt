package com.hs.smart.bean

/**
 * fileType uses the codes 0 to 4 listed below.
 */
class HsFeedbackFile(val fileType: Int, val uri: String) {

    //0 videoImage
    //1 img
    //2 log
    //3 image
    //4 video
}

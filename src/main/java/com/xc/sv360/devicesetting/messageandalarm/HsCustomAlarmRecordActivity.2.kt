package com.xc.sv360.devicesetting.messageandalarm

/**
 * Kept in whole seconds, while recorded lengths carry one decimal place.
 */
const val MAX_AUDIO_SECONDS = 10 //最大录制时长，单位秒

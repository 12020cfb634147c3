package com.cysarel.jpa.frame.busi.sc;

import com.cysarel.jpa.frame.busi.FrameBusi;

/**
 * Description: 客户端模块的业务类
 *
 */
public class ScBusi extends FrameBusi {
}

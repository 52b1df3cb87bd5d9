package cn.com.ixvabex.xinghuilefitness.entity.enmu;

/**
 * 会员数据图查询的类型
 */
public enum  CustomQueryType {
        CUSTOM_SUM, //客户总数
        CUSTOM_ADD, //新增客户
        SAVE_TEL, //保存电话
        DIAN_ZAN, //点赞
        LOOK_PRODUCT, //查看商品
        FORWARD_CARD, //转发
        LOOK_WEB, //查看官网
        FULFIL_TOTAL, //完成任务

        // 以下是伙伴类型

        CUSTOM_LIST, //底部的伙伴模块客户列表展示
        YEJI, //业绩展示
        /**
         * Partner type with no label.
         */
        HOME_COUNT ,
        CUSTOM_INTEREST, //客户兴趣榜
        CUSTOM_INTERACTIVE, //客户互动榜
        CUSTOM_ACTIVITY, //客户活跃度榜
        CUSTOM_TAG, //单选标签统计

    }

/*
 * Declares a node adapter that adds nothing to AbsNodeAdapter.
 */
package io.daltador.live.view.adapter

import com.chad.library.adapter.base.entity.node.BaseNode

import io.daltador.common.adapter.AbsNodeAdapter

class ChatMsgAdapter(nodeList: MutableList<BaseNode>) :
    AbsNodeAdapter(nodeList)

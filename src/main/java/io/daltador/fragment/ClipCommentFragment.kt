/*
 * Shows a clip's comments in a bottom or side dialog and lets the user page through them, open
 * reply threads, post comments or replies, and like or unlike items. initView checks the clip id
 * and calls getTopClipComment, which fills the list with the hottest comments and then the latest
 * ones, records the hottest ids in topIDs and stores the paging cursor in after. Each later
 * load-more goes through getMoreClipComment, which reuses that cursor and skips ids already in
 * topIDs. Tapping an item stores commentId and replyId, which leaveComment sends as the reply
 * target. Likes change the item at once and are undone if the server reports an error or the call
 * fails.
 */
package io.daltador.fragment

import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import android.widget.TextView

import com.apollographql.apollo.ApolloCall
import com.apollographql.apollo.ApolloCallback
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.exception.ApolloException
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.chad.library.adapter.base.entity.node.BaseNode
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.listener.OnItemLongClickListener

import go.daltador.ClipCommentReplyQuery
import go.daltador.LeaveClipCommentMutation
import go.daltador.LikeClipCommentMutation
import go.daltador.MoreClipCommentQuery
import go.daltador.TopClipCommentQuery
import go.daltador.fragment.PageInfoFragment
import go.daltador.type.ClipCommentLikeAction

import io.daltador.DaltaDorApp
import io.daltador.R
import io.daltador.activity.AccountActivity
import io.daltador.base.BaseDialog
import io.daltador.bean.ClipCommentBean
import io.daltador.bean.UserBean
import io.daltador.common.adapter.AbsBaseNode
import io.daltador.databinding.FragmentClipCommentBinding
import io.daltador.eventbus.ClipCommentDeleteEvent
import io.daltador.eventbus.RefreshCommentCountEvent
import io.daltador.network.ApiClient
import io.daltador.util.ErrorUtil
import io.daltador.util.KeyboardUtil
import io.daltador.util.ScreenUtil
import io.daltador.util.UserUtil
import io.daltador.video.data.model.vo.ClipCommentItem
import io.daltador.video.data.model.vo.ClipCommentReplyItem
import io.daltador.video.view.adapter.ClipCommentAdapter

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Acts as its own listener for view clicks and for adapter item, long-press and child clicks. Item
 * type 0 is handled as a top-level ClipCommentItem and type 1 as a ClipCommentReplyItem nested
 * under a parent comment.
 */
class ClipCommentFragment : BaseDialog(), View.OnClickListener, OnItemClickListener,
    OnItemLongClickListener, OnItemChildClickListener {
    /**
     * Set in getViewBinding. Every later access uses !!, so the listeners and callbacks that touch
     * it only work once the view has been inflated.
     */
    var mBindingDialog: FragmentClipCommentBinding? = null

    /**
     * Clip id read from the "id" argument. If it is null, initView dismisses the dialog before any
     * query runs, which is what lets the queries and the mutation use id!!.
     */
    private var id: String? = null

    /**
     * Paging cursor shared by the top and the more queries. While it is null, a response replaces
     * the adapter's data; once it holds an endCursor, responses are appended instead.
     */
    private var after: String? = null

    // IDs of the top comments, so they are not repeated among the latest ones
    private var topIDs: MutableSet<String>? = null

    /**
     * Created once with an empty list and reused for the dialog's lifetime; setNewData,
     * setNewInstance and addData change its contents.
     */
    private var mAdapter: ClipCommentAdapter =
        ClipCommentAdapter(ArrayList()
        )

    /**
     * Id of the top-level comment that the next post replies to; null means the next post is a new
     * top-level comment. Set by onItemClick and cleared when the input loses focus or after a
     * successful post.
     */
    private var commentId: String? = null

    /**
     * Id of the reply being answered inside the commentId thread. It is set only together with
     * commentId, for type 1 items.
     */
    private var replyId: String? = null

    /**
     * Seeded from the server's count on the first page and raised by one for each successful post;
     * the header text and RefreshCommentCountEvent both show this value.
     */
    var commentCount: Int = 0

    /**
     * Keeps the inflated binding in mBindingDialog so the rest of the class can reach the views,
     * then hands the same instance to the base dialog.
     */
    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentClipCommentBinding {
        mBindingDialog = FragmentClipCommentBinding.inflate(inflater, container, false)
        return mBindingDialog!!
    }

    override fun initData() {
        // Reads the clip id and starts an empty, insertion-ordered set of top comment ids before
        // initView runs.
        id = this.arguments?.getString("id")
        topIDs = LinkedHashSet()
    }

    /**
     * Listeners and the adapter are attached before the id check, so the list view is wired even
     * when the dialog closes at once.
     */
    override fun initView() {
        mBindingDialog!!.rootLayout.setOnClickListener(this)
        mBindingDialog!!.close.setOnClickListener(this)
        mAdapter.setOnItemChildClickListener(this)
        mAdapter.setOnItemClickListener(this)
        mAdapter.setOnItemLongClickListener(this)
        mBindingDialog!!.recyclerComment.adapter = mAdapter
        if (id == null) {
            dismissAllowingStateLoss()
            return
        }
        // Pull-to-refresh is off and only load-more is active, so paging always moves forward
        // through getMoreClipComment.
        mBindingDialog!!.refreshLayout.setEnableRefresh(false)
        mBindingDialog!!.refreshLayout.setEnableLoadMore(true)
        mBindingDialog!!.refreshLayout.setOnLoadMoreListener { getMoreClipComment() }
        // First request; its response fixes the header count, topIDs and the starting cursor used
        // by later load-more calls.
        getTopClipComment()

        // Gaining focus while no user is signed in opens AccountActivity with DaltaDorApp.startNew
        // set. Losing focus resets the reply target and hint, so the next post is top-level unless
        // an item is tapped again.
        mBindingDialog!!.input.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                if (UserUtil.getInstance().user == null) {
                    DaltaDorApp.startNew = true
                    startActivity(
                        Intent(
                            mActivity,
                            AccountActivity::class.java
                        )
                    )
                }
            } else {
                commentId = null
                replyId = null
                mBindingDialog!!.input.hint = getString(R.string.add_a_comment)
            }
        }

        // Send, Done, or an Enter key-down all count as submit. Those cases return true and
        // consume the key even when nothing is sent; any other action returns false.
        mBindingDialog!!.input.setOnEditorActionListener { _: TextView?, actionId: Int, event: KeyEvent? ->
            if (actionId == EditorInfo.IME_ACTION_SEND
                || actionId == EditorInfo.IME_ACTION_DONE
                || event != null && KeyEvent.KEYCODE_ENTER == event.keyCode && KeyEvent.ACTION_DOWN == event.action
            ) {
                // isFastClick drops submits that come too quickly after the previous one, so one
                // tap sends one request.
                if (!mActivity.isFastClick()) {
                    val text: String =
                        mBindingDialog!!.input.text.toString()
                    // Whitespace-only text is not sent; when text is sent, it is sent untrimmed.
                    if (!text.trim().isBlank()) {
                        leaveComment(text)
                    }
                }
                return@setOnEditorActionListener true
            }
            false
        }
    }

    /**
     * Registers with EventBus so onEvent receives delete events; onDestroy unregisters it. The
     * style, bottom sheet or end panel, is chosen from the orientation at creation time.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EventBus.getDefault().register(this)
        if (mActivity.isPortrait()) {
            setStyle(
                STYLE_NORMAL,
                R.style.Dialog_Bottom
            )
        } else {
            setStyle(
                STYLE_NORMAL,
                R.style.Dialog_END
            )
        }
    }

    /**
     * Sizes and places the window each time the dialog starts. In portrait it is full width and
     * 55% of the screen height, at the bottom; a 2000 px screen gives 1100 px. In landscape it is
     * width*2/5 wide and full height, at the end; a 2400 px width gives 960 px.
     */
    override fun onStart() {
        super.onStart()
        val window: Window? = dialog?.window
        val layoutParams: WindowManager.LayoutParams? = window?.attributes
        // ADJUST_RESIZE shrinks the window when the keyboard opens, which keeps the input row
        // visible above it.
        window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        window?.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        if (mActivity.isPortrait()) {
            window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, (ScreenUtil.getHeight() * 0.55).toInt())
            layoutParams?.gravity = Gravity.BOTTOM
        } else {
            window?.setLayout(ScreenUtil.getWidth() * 2/5, ViewGroup.LayoutParams.MATCH_PARENT)
            layoutParams?.gravity = Gravity.END
        }
        // A dim amount of 0 leaves the content behind the dialog undimmed. Writing the attributes
        // back applies the new gravity and dim amount.
        layoutParams?.dimAmount = 0f
        window?.attributes = layoutParams
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Size and gravity are chosen from the orientation only in onCreate and onStart, so the dialog
     * is dismissed rather than laid out again after a rotation.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        dismissAllowingStateLoss()
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.close -> {
                dismissAllowingStateLoss()
            }
            // Tapping the background hides the keyboard and clears focus. The focus listener then
            // resets commentId, replyId and the hint.
            R.id.root_layout -> {
                KeyboardUtil.hideKeyboard(mActivity, mBindingDialog!!.input)
                mBindingDialog!!.input.clearFocus()
            }
        }
    }

    /**
     * Focuses the input and opens the keyboard, which also sends signed-out users to login through
     * the focus listener. It then makes the tapped item the reply target and shows "reply to" with
     * that author's display name.
     */
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val node: AbsBaseNode = adapter.getItem(position) as AbsBaseNode
        mBindingDialog!!.input.requestFocus()
        KeyboardUtil.showKeyboard(mActivity, mBindingDialog!!.input)
        when (node.itemType) {
            0 -> {
                val comment: ClipCommentItem = node as ClipCommentItem
                commentId = comment.comment.id
                replyId = null
                mBindingDialog!!.input.hint = String.format(getString(R.string.reply_to), comment.comment.author.displayname)
            }
            // For a reply, commentId becomes the parent comment's id and replyId the reply's own
            // id. If no parent is found (null or -1), the previous target and hint are left
            // unchanged.
            1 -> {
                val parentPostion: Int? = mAdapter.findParentNode(node)
                if (parentPostion != null && parentPostion != -1) {
                    val parentNode = mAdapter.getItem(parentPostion) as ClipCommentItem
                    commentId = parentNode.comment.id
                    val replyNode = node as ClipCommentReplyItem
                    replyId = replyNode.reply.id
                    mBindingDialog!!.input.hint = String.format(getString(R.string.reply_to), replyNode.reply.author.displayname)
                }
            }
        }
    }

    /**
     * Signed-out users get nothing, but the press is still consumed. Signed-in users see
     * ClipCommentOptionFragment only when they are the clip's streamer (from the "streamer"
     * argument) or the item's author; the method returns true in every case.
     */
    override fun onItemLongClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ): Boolean {
        val user: UserBean = UserUtil.getInstance().user
            ?: return true

        val streamer: String? = arguments?.getString("streamer")
        val isStreamer = user.username == streamer
        // Local id shadows the clip id field. For item types other than 0 and 1 it stays null, and
        // isAuthor stays false.
        var id: String? = null
        var isAuthor = false
        val item: MultiItemEntity = adapter.getItem(position) as MultiItemEntity
        when (item.itemType) {
            0 -> {
                val comment = (item as ClipCommentItem).comment
                isAuthor = user.username == comment.author.username
                id = comment.id
            }
            1 -> {
                val reply = (item as ClipCommentReplyItem).reply
                isAuthor = user.username == reply.author.username
                id = reply.id
            }
        }

        if (isStreamer || isAuthor) {
            val fragment: ClipCommentOptionFragment = ClipCommentOptionFragment()
            val bundle: Bundle = Bundle()
            bundle.putString("id", id)
            bundle.putBoolean("isStreamer", isStreamer)
            fragment.arguments = bundle
            // The option dialog receives the item id and whether the user acts as streamer. Its
            // tag joins the streamer and username with "+".
            fragment.show(childFragmentManager, streamer + "+" + user.username)
        }
        return true
    }

    /**
     * The like button requires a signed-in user and otherwise opens AccountActivity. Tapping
     * reply_lay hides it first, so the same button cannot start a second request while replies
     * load.
     */
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        when (view.id) {
            R.id.like_count -> {
                if (UserUtil.getInstance().user == null) {
                    DaltaDorApp.startNew = true
                    startActivity(
                        Intent(
                            mActivity,
                            AccountActivity::class.java
                        )
                    )
                    return
                }
                likeComment(adapter, view, position)
            }
            R.id.reply_lay -> {
                view.visibility = View.GONE
                getClipCommentReply(adapter, position)
            }
        }
    }

    /**
     * Loads the next page of latest comments from the after cursor. Ids already in topIDs are
     * skipped: with hottest {a,b} and a page of a,c,d, only c and d are added.
     */
    private fun getMoreClipComment() {
        val callback: ApolloCallback<MoreClipCommentQuery.Data> =
            ApolloCallback(object : ApolloCall.Callback<MoreClipCommentQuery.Data>() {
                override fun onResponse(response: Response<MoreClipCommentQuery.Data>) {
                    if (!isAdded) return
                    // The load-more spinner is stopped on both success and failure, so the next
                    // load-more can start.
                    mBindingDialog!!.refreshLayout.finishLoadMore()
                    val comments: MoreClipCommentQuery.ClipComments? =
                        response.data()?.clip()?.clipComments()
                    val nodes: MutableList<BaseNode> = ArrayList()
                    if (comments != null && comments.list().size > 0) {
                        for (item in comments.list()) {
                            val commentFragment = item.fragments().clipCommentFragment()
                            if (topIDs?.contains(commentFragment.id()) == false) {
                                nodes.add(
                                    ClipCommentItem(
                                        ClipCommentBean(commentFragment)
                                    )
                                )
                            }
                        }
                    }
                    if (after == null) {
                        mAdapter.setNewInstance(nodes)
                    } else {
                        mAdapter.addData(nodes)
                    }

                    val pageInfo: PageInfoFragment? = comments?.pageInfo()?.fragments()?.pageInfoFragment()
                    // When the server says there is no next page, load-more is switched off.
                    // Otherwise the cursor moves to endCursor for the next call.
                    if (pageInfo != null && !pageInfo.hasNextPage()) {
                        mBindingDialog!!.refreshLayout.setEnableLoadMore(false)
                    } else {
                        after = pageInfo?.endCursor()
                    }
                }

                override fun onFailure(e: ApolloException) {
                    if (!isAdded) return
                    mBindingDialog!!.refreshLayout.finishLoadMore()
                }
            },
                uiHandler
            )
        val query: MoreClipCommentQuery =
            MoreClipCommentQuery.builder()
                .id(id!!)
                .after(after)
                .build()
        ApiClient.getApolloClient(mActivity).query(query).enqueue(callback)
    }

    /**
     * Builds the first screen. All hottest comments come first, and their ids go into topIDs; then
     * come the latest comments not already shown. Hottest [a,b] with latest [b,c] gives [a,b,c].
     */
    private fun getTopClipComment() {
        val callback: ApolloCallback<TopClipCommentQuery.Data> =
            ApolloCallback(object : ApolloCall.Callback<TopClipCommentQuery.Data>() {
                override fun onResponse(response: Response<TopClipCommentQuery.Data>) {
                    if (!isAdded) return
                    mBindingDialog!!.refreshLayout.finishLoadMore()
                    val count: Int? = response.data()?.clip()?.comments()
                    val hottest: TopClipCommentQuery.Like? = response.data()?.clip()?.like()
                    val latest: TopClipCommentQuery.Latest? = response.data()?.clip()?.latest()
                    val lists: MutableList<BaseNode> = ArrayList()
                    if (hottest != null && hottest.list().size > 0) {
                        for (item in hottest.list()) {
                            val comment = item.fragments().clipCommentFragment()
                            lists.add(ClipCommentItem(ClipCommentBean(comment)))
                            topIDs?.add(comment.id())
                        }
                    }
                    if (latest != null && latest.list().size > 0) {
                        for (item in latest.list()) {
                            val comment = item.fragments().clipCommentFragment()
                            if (topIDs?.contains(comment.id()) == false) {
                                lists.add(ClipCommentItem(ClipCommentBean(comment)))
                            }
                        }
                    }
                    // The header count and commentCount are set only for the first page, while
                    // after is still null.
                    if (after == null) {
                        mAdapter.setNewData(lists)
                        count?.let {
                            mBindingDialog!!.commentTxt.text =
                                String.format(getString(R.string.comment_count), count)
                            commentCount = count
                        }
                    } else {
                        mAdapter.addData(lists)
                    }
                    // The cursor comes from the latest list's pageInfo, so getMoreClipComment
                    // continues that list rather than the hottest one.
                    val pageInfo: PageInfoFragment? = latest?.pageInfo()?.fragments()?.pageInfoFragment()
                    if (pageInfo != null && !pageInfo.hasNextPage()) {
                        mBindingDialog!!.refreshLayout.setEnableLoadMore(false)
                    } else {
                        after = pageInfo?.endCursor()
                    }
                }

                override fun onFailure(e: ApolloException) {
                    if (!isAdded) return
                    mBindingDialog!!.refreshLayout.finishLoadMore()
                }
            },
                uiHandler
            )
        val query: TopClipCommentQuery =
            TopClipCommentQuery.builder()
                .id(id!!)
                .after(after)
                .build()
        ApiClient.getApolloClient(mActivity).query(query).enqueue(callback)
    }

    /**
     * The item at position is cast to ClipCommentItem. Paging for its replies uses that comment's
     * own after value, separate from the fragment's cursor.
     */
    private fun getClipCommentReply(adapter: BaseQuickAdapter<*, *>, position: Int) {
        val comment : ClipCommentItem = adapter.getItem(position) as ClipCommentItem

        val callback: ApolloCallback<ClipCommentReplyQuery.Data> =
            ApolloCallback(object : ApolloCall.Callback<ClipCommentReplyQuery.Data>() {
                override fun onResponse(response: Response<ClipCommentReplyQuery.Data>) {
                    if (!isAdded) return
                    val replies: ClipCommentReplyQuery.ClipCommentReplies? = response.data()?.clipCommentReplies()
                    if (replies != null && replies.list().size > 0) {
                        for (item in replies.list()) {
                            val reply = item.fragments().clipCommentFragment()
                            val replyNode = ClipCommentReplyItem(ClipCommentBean(reply))
                            // Each reply already in the parent's child list, by contains, is
                            // skipped, so loading another page does not add duplicates.
                            if (!comment.childNode!!.contains(replyNode)) {
                                mAdapter.nodeAddData(comment, replyNode)
                            }
                        }
                        // Expands the parent only when at least one reply came back, so the new
                        // child rows are shown under it.
                        mAdapter.expand(position)
                    }

                    val pageInfo: PageInfoFragment? = replies?.pageInfo()?.fragments()?.pageInfoFragment()
                    // Saved on the comment bean: hasReplies stays true only while the server
                    // reports more pages, and the next call resumes from endCursor.
                    comment.comment.hasReplies = pageInfo != null && pageInfo.hasNextPage()
                    comment.comment.after = pageInfo?.endCursor()
                }

                override fun onFailure(e: ApolloException) {}
            },
                uiHandler
            )
        val query: ClipCommentReplyQuery =
            ClipCommentReplyQuery.builder()
                .id(comment.comment.id)
                .after(comment.comment.after)
                .build()
        ApiClient.getApolloClient(mActivity).query(query).enqueue(callback)
    }

    /**
     * Posts the text as a top-level comment or as a reply to commentId and replyId. On a server
     * error, the error is shown and the method returns before the input is cleared, so the text
     * remains in place.
     */
    private fun leaveComment(content: String) {
        val callback: ApolloCallback<LeaveClipCommentMutation.Data> =
            ApolloCallback(object : ApolloCall.Callback<LeaveClipCommentMutation.Data>() {
                override fun onResponse(response: Response<LeaveClipCommentMutation.Data>) {
                    if (!isAdded) return
                    val comment: LeaveClipCommentMutation.ClipComment? =
                        response.data()?.clipComment()
                    if (comment?.err() != null) {
                        ErrorUtil.showError(mActivity, comment.err()?.fragments()?.errorFragment())
                        return
                    }
                    val clipComment: go.daltador.fragment.ClipCommentFragment? =
                        comment?.clipComment()?.fragments()?.clipCommentFragment()
                    if (clipComment != null) {
                        // A new top-level comment goes to position 0. A reply is appended to its
                        // parent's child list, looked up by commentId, even when it answered
                        // another reply.
                        if (commentId == null) {
                            mAdapter.addData(0, ClipCommentItem(
                                ClipCommentBean(clipComment)
                            ))
                        } else {
                            val cc = mAdapter.getCommentById(commentId!!)
                            cc?.childNode?.add(
                                ClipCommentReplyItem(
                                    ClipCommentBean(clipComment)
                                )
                            )
                            val pos: Int = mAdapter.getPosById(commentId!!)
                            if (pos != -1) {
                                // collapse and expand again so the new reply shows up
                                mAdapter.collapse(pos)
                                mAdapter.expand(pos)
                                mAdapter.notifyItemChanged(pos)
                            }
                        }
                    }
                    // The count goes up by one, and the header and the posted event both show it.
                    commentCount += 1
                    mBindingDialog!!.commentTxt.text =
                        String.format(getString(R.string.comment_count), commentCount)
                    EventBus.getDefault().post(RefreshCommentCountEvent(commentCount))
                    // Clearing the input and the target ids makes the next post top-level unless
                    // another item is tapped.
                    mBindingDialog!!.input.setText(null)
                    commentId = null
                    replyId = null
                }

                override fun onFailure(e: ApolloException) {}
            },
                uiHandler
            )
        // commentID and replyID are nullable; when both are null, the server receives a plain
        // comment on the clip.
        val mutation: LeaveClipCommentMutation =
            LeaveClipCommentMutation.builder().content(content).clipID(id!!).commentID(commentId)
                .replyID(replyId).build()
        ApiClient.getApolloClient(mActivity).mutate(mutation).enqueue(callback)
    }

    /**
     * Disables the tapped view until the call ends, then flips the like state and count locally
     * before the request. For example, unliked with 5 likes becomes liked with 6 and sends LIKE.
     * Only item types 0 and 1 are changed locally.
     */
    private fun likeComment(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        view.isEnabled = false
        val id: String?
        val isLike: Boolean
        val node : MultiItemEntity = adapter.getItem(position) as MultiItemEntity
        when (node.itemType) {
            0 -> {
                val comment = (node as ClipCommentItem).comment
                id = comment.id
                if (comment.liked) {
                    isLike = false
                    comment.liked = false
                    comment.likeCount = comment.likeCount - 1
                } else {
                    isLike = true
                    comment.liked = true
                    comment.likeCount = comment.likeCount + 1
                }
                adapter.notifyItemChanged(position)
            }
            1 -> {
                val reply = (node as ClipCommentReplyItem).reply
                id = reply.id
                if (reply.liked) {
                    isLike = false
                    reply.liked = false
                    reply.likeCount = reply.likeCount - 1
                } else {
                    isLike = true
                    reply.liked = true
                    reply.likeCount = reply.likeCount + 1
                }
                adapter.notifyItemChanged(position)
            }
            else -> {
                id = ""
                isLike = false
            }
        }

        val callback: ApolloCallback<LikeClipCommentMutation.Data> =
            ApolloCallback(object : ApolloCall.Callback<LikeClipCommentMutation.Data>() {
                // A server error is shown and the local change is undone: after a LIKE, liked goes
                // back to false and the count drops by one. The view is re-enabled whether or not
                // there was an error.
                override fun onResponse(response: Response<LikeClipCommentMutation.Data>) {
                    if (!isAdded) return
                    val err: LikeClipCommentMutation.Err? = response.data()?.clipCommentLike()?.err()
                    if (err != null) {
                        ErrorUtil.showError(mActivity, err.fragments().errorFragment())
                        // roll back the optimistic like state
                        when (node.itemType) {
                            0 -> {
                                val comment = (node as ClipCommentItem).comment
                                if (isLike) {
                                    comment.liked = false
                                    comment.likeCount = comment.likeCount - 1
                                } else {
                                    comment.liked = true
                                    comment.likeCount = comment.likeCount + 1
                                }
                                adapter.notifyItemChanged(position)
                            }
                            1 -> {
                                val reply = (node as ClipCommentReplyItem).reply
                                if (isLike) {
                                    reply.liked = false
                                    reply.likeCount = reply.likeCount - 1
                                } else {
                                    reply.liked = true
                                    reply.likeCount = reply.likeCount + 1
                                }
                                adapter.notifyItemChanged(position)
                            }
                        }
                    }
                    view.isEnabled = true
                }

                // Undoes the change with the same rule in shorter form: liked becomes !isLike, and
                // the count moves by -1 after a LIKE or +1 after an UNLIKE, so 6 returns to 5.
                override fun onFailure(e: ApolloException) {
                    if (!isAdded) return
                    when (node.itemType) {
                        0 -> (node as ClipCommentItem).comment.let { it.liked = !isLike; it.likeCount += if (isLike) -1 else 1 }
                        1 -> (node as ClipCommentReplyItem).reply.let { it.liked = !isLike; it.likeCount += if (isLike) -1 else 1 }
                    }
                    adapter.notifyItemChanged(position)
                    view.isEnabled = true
                }
            },
                uiHandler
            )
        val mutation: LikeClipCommentMutation =
            LikeClipCommentMutation.builder().id(id).action(if (isLike) ClipCommentLikeAction.LIKE else ClipCommentLikeAction.UNLIKE).build()
        ApiClient.getApolloClient(mActivity).mutate(mutation).enqueue(callback)
    }

    /**
     * Runs on the main thread and removes the deleted comment or reply from the list by its id;
     * commentCount and the header are not changed here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: ClipCommentDeleteEvent) {
        mAdapter.removeById(event.id)
    }

    /**
     * Layout resource used by the base dialog for this fragment.
     */
    override fun initLayoutRes(): Int {
        return R.layout.fragment_clip_comment
    }
}

/*
 * Process-wide bus: one PublishSubject passes each published object to current subscribers, and
 * ofType filters those objects by class.
 */
package io.daltador.eventbus

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

object RxBus {

    private val publisher = PublishSubject.create<Any>()

    fun publish(event: Any) {
        publisher.onNext(event)
    }

    fun <T> listen(eventType: Class<T>): Observable<T> = publisher.ofType(eventType)
}

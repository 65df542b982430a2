/*
 * Callback that receives a WAMChannel and runs the view model's selected-profile use case for it
 * in the view model's coroutine scope. The program, action item, view model and producer scope
 * captured at construction are passed, together with the channel, into the handler object given to
 * that use case.
 */
package app.contentdetail.viewmodel;

import androidx.lifecycle.ViewModelKt;

import app.async.UseCase;
import app.content.ActionItem;

import com.orange.es.wasabi.model.WAMChannel;
import com.orange.es.wasabi.model.WAMProgram2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.channels.ProducerScope;

public final class ChannelCollector implements Function1 {
    public final ContentDetailViewModel viewModel;
    public final WAMProgram2 program;
    public final ActionItem actionItem;
    public final ProducerScope producerScope;

    public ChannelCollector(ContentDetailViewModel contentDetailViewModel, WAMProgram2 program, ActionItem actionItem, ProducerScope producerScope) {
        this.viewModel = contentDetailViewModel;
        this.program = program;
        this.actionItem = actionItem;
        this.producerScope = producerScope;
    }

    @Override
    public final Object invoke(Object value) {
        // The cast throws ClassCastException if the value passed in is not a WAMChannel.
        WAMChannel channel = (WAMChannel) value;
        ContentDetailViewModel contentDetailViewModel = this.viewModel;
        // The use case gets Unit as its input. Because it runs in viewModelScope, the work is tied
        // to the view model's lifetime and not to this callback.
        UseCase.executeDefault$default(contentDetailViewModel.selectedProfileUseCase, ViewModelKt.getViewModelScope(contentDetailViewModel), Unit.INSTANCE, new androidx.compose.foundation.gestures.n(this.program, channel, this.actionItem, contentDetailViewModel, this.producerScope), 4);
        return Unit.INSTANCE;
    }
}

/*
 * One-argument callback that takes a Long time and saves a copy of one conversation item stamped
 * with that time. It first sets the time as the history view model's current id. It then copies
 * ten fields of the ConversationModel into a NewConversationModel, passes the time as the last
 * argument, and hands the result to the conversation view model's saveConversation. Both type
 * values run identical code, so type does not change the result.
 */
package app.conversation.ui;

import app.model2.ConversationModel;
import app.model2.NewConversationModel;

import com.torrovel.languagetranslate.newUI.inputConversation.InputConversationFragment;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ConversationTimeLambda implements Function1 {
    public final int type;
    public final InputConversationFragment fragment;
    public final ConversationModel item;

    public ConversationTimeLambda(InputConversationFragment fragment, ConversationModel item, int type) {
        this.type = type;
        this.fragment = fragment;
        this.item = item;
    }


    @Override
    public final Object invoke(Object obj) {
        // The unboxing cast needs a non-null Long. A null argument throws NullPointerException and
        // any other type throws ClassCastException, both before any state changes.
        long time = (Long) obj;
        ConversationModel item = this.item;
        InputConversationFragment fragment = this.fragment;
        switch (this.type) {
            case 0: {
                ArrayList selectedItems = InputConversationFragment.selectedItems;

                InputConversationFragment conversationFragment = this.fragment;
                // The same value is used as the current id here and as the final constructor
                // argument below. For example, an argument of 42 sets current id 42 and saves a
                // record whose last field is 42.
                conversationFragment.getHistoryViewModel().setCurrentId(time);
                ConversationViewModel viewModel = conversationFragment.getConversationViewModel();
                long translationId = item.getTranslationId();
                String fromText = item.getFromText();
                String toText = item.getToText();
                String inputLang = item.getInputLang();
                String outputLang = item.getOutputLang();
                Boolean isLeft = item.isLeft();
                Boolean sound = item.getSound();
                long translationTime = item.getTranslationTime();
                boolean placeHolder = item.getPlaceHolder();
                boolean isSpeaking = item.isSpeaking();
                // isLeft and sound are passed as boxed Boolean values, so no unboxing happens
                // here. isSpeaking is copied as it stands at call time, so an item saved while
                // speaking is stored with true.
                viewModel.saveConversation(new NewConversationModel(translationId, fromText, toText, inputLang, outputLang, isLeft, sound, translationTime, placeHolder, isSpeaking, time));
                return Unit.INSTANCE;
            }
            default: {
                ArrayList selectedItems = InputConversationFragment.selectedItems;

                InputConversationFragment conversationFragment = this.fragment;
                conversationFragment.getHistoryViewModel().setCurrentId(time);
                ConversationViewModel viewModel = conversationFragment.getConversationViewModel();
                long translationId = item.getTranslationId();
                String fromText = item.getFromText();
                String toText = item.getToText();
                String inputLang = item.getInputLang();
                String outputLang = item.getOutputLang();
                Boolean isLeft = item.isLeft();
                Boolean sound = item.getSound();
                long translationTime = item.getTranslationTime();
                boolean placeHolder = item.getPlaceHolder();
                boolean isSpeaking = item.isSpeaking();
                viewModel.saveConversation(new NewConversationModel(translationId, fromText, toText, inputLang, outputLang, isLeft, sound, translationTime, placeHolder, isSpeaking, time));
                return Unit.INSTANCE;
            }
        }
    }
}

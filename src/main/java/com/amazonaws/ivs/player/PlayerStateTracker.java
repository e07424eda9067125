/*
 * Tracks player lifecycle events and turns them into analytics messages posted to a Handler.
 * Callers feed Event values to advance, which starts from IDLE, runs the current State's Action
 * for that event, then moves to the State mapped for the same event. Actions post immediate
 * MSG_SEND_EVENT messages or delayed MSG_SEND_RECURRING_EVENT messages, or remove pending ones, so
 * the minute-watched and two-second buffering timers live only in the Handler's queue between
 * calls. For example LOAD then PLAYING sends VIDEO_INIT then VIDEO_PLAY, and a later BUFFERING
 * sends BUFFER_EMPTY and starts the buffering timer.
 */
package com.amazonaws.ivs.player;

import android.os.Handler;

import java.util.EnumMap;
import java.util.concurrent.ThreadLocalRandom;

class PlayerStateTracker {
    /**
     * Receives every message the actions post; its pending recurring messages are the only timer
     * state the tracker has.
     */
    private final Handler handler;
    /**
     * Replaced on every advance call with the state the transition table returns.
     */
    private State currentState;

    /**
     * Side effects of a transition; each constant only posts to or removes from the Handler's
     * queue and keeps no state of its own.
     */
    enum Action {
        NOOP {
            @Override
            void go(Handler handler) {
                // do nothing
            }
        },
        CANCEL_BUFFER_TIMER {
            @Override
            void go(Handler handler) {
                // Only the buffering timer is removed, so a pending MINUTE_WATCHED message keeps
                // running.
                handler.removeMessages(Analytics.EventHandler.MSG_SEND_RECURRING_EVENT, Analytics.Event.BUFFER_2_SECS);
            }
        },
        CANCEL_TIMERS {
            @Override
            void go(Handler handler) {
                removeRecurringEvents(handler);

            }
        },
        SEND_BUFFER_EMPTY {
            @Override
            void go(Handler handler) {
                handleEvent(handler, Analytics.Event.BUFFER_EMPTY);
                // The first BUFFER_2_SECS is due 2000 ms after buffering starts, and 2000 is also
                // carried as the repeat interval.
                handleRecurringEvent(handler, Analytics.Event.BUFFER_2_SECS, 2000, 2000);
            }
        },
        SEND_BUFFER_REFILL {
            @Override
            void go(Handler handler) {
                // Removing the pending buffering message first keeps BUFFER_2_SECS from firing
                // after BUFFER_REFILL has gone out.
                handler.removeMessages(Analytics.EventHandler.MSG_SEND_RECURRING_EVENT, Analytics.Event.BUFFER_2_SECS);
                handleEvent(handler, Analytics.Event.BUFFER_REFILL);
            }
        },
        SEND_VIDEO_ERROR {
            @Override
            void go(Handler handler) {
                removeRecurringEvents(handler);
                handleEvent(handler, Analytics.Event.VIDEO_ERROR);
            }
        },
        SEND_VIDEO_INIT {
            @Override
            void go(Handler handler) {
                // Clearing both timers first keeps a minute or buffering message left from the
                // previous load from firing after the new VIDEO_INIT.
                removeRecurringEvents(handler);
                // Posted before VIDEO_INIT so the Handler processes the invalidation ahead of that
                // event.
                handler.sendEmptyMessage(Analytics.EventHandler.MSG_INVALIDATE_PROPERTIES);
                handleEvent(handler, Analytics.Event.VIDEO_INIT);
            }
        },
        SEND_VIDEO_PLAY {
            @Override
            void go(Handler handler) {
                handleEvent(handler, Analytics.Event.VIDEO_PLAY);
                // nextInt(1, 60) returns 1 to 59, so a draw of 17 makes the first MINUTE_WATCHED
                // due after 17000 ms, with 60000 ms as the interval after that.
                int initMillis = ThreadLocalRandom.current().nextInt(1, 60) * 1000;
                handleRecurringEvent(handler, Analytics.Event.MINUTE_WATCHED, initMillis, 60000);
            }
        },
        START_MINUTE_WATCHED {
            @Override
            void go(Handler handler) {
                // Returning to PLAY from IDLE or INTERRUPT may find a minute timer still queued;
                // the check keeps a second one from being stacked on it.
                if (!handler.hasMessages(Analytics.EventHandler.MSG_SEND_RECURRING_EVENT, Analytics.Event.MINUTE_WATCHED)) {
                    handleRecurringEvent(handler, Analytics.Event.MINUTE_WATCHED, 60000, 60000);
                }
            }
        };

        /**
         * Matches on both the message code and the event object, so other queued messages are left
         * alone.
         */
        protected void removeRecurringEvents(Handler handler) {
            handler.removeMessages(Analytics.EventHandler.MSG_SEND_RECURRING_EVENT, Analytics.Event.MINUTE_WATCHED);
            handler.removeMessages(Analytics.EventHandler.MSG_SEND_RECURRING_EVENT, Analytics.Event.BUFFER_2_SECS);
        }

        protected void handleEvent(Handler handler, Analytics.Event event) {
            handler.sendMessage(handler.obtainMessage(Analytics.EventHandler.MSG_SEND_EVENT, event));
        }

        /**
         * The interval travels in arg1 with arg2 set to -1, while delay only sets when the first
         * message is due.
         */
        protected void handleRecurringEvent(Handler handler, Analytics.Event event, int delay, int interval) {
            handler.sendMessageDelayed(handler.obtainMessage(Analytics.EventHandler.MSG_SEND_RECURRING_EVENT, interval, -1, event), delay);
        }

        abstract void go(Handler handler);
    }

    /**
     * Inputs that drive the state machine; every state maps all six of them in both of its tables,
     * so no lookup returns null.
     */
    enum Event {
        BUFFERING,
        ERROR,
        IDLE,
        LOAD,
        PLAYING,
        CONTROL
    }

    /**
     * Each constant holds its own transition and action tables, filled by initialize rather than
     * when the constant is built.
     */
    enum State {
        /**
         * Leaving on PLAYING sends BUFFER_REFILL; CONTROL drops only the buffering timer on the
         * way to INTERRUPT.
         */
        BUFFER {
            @Override
            protected void initStateTransitions() {
                stateTransitions.put(Event.BUFFERING, BUFFER);
                stateTransitions.put(Event.ERROR, IDLE);
                stateTransitions.put(Event.IDLE, IDLE);
                stateTransitions.put(Event.LOAD, LOAD);
                stateTransitions.put(Event.PLAYING, PLAY);
                stateTransitions.put(Event.CONTROL, INTERRUPT);
            }

            @Override
            protected void initEventActions() {
                eventActions.put(Event.BUFFERING, Action.NOOP);
                eventActions.put(Event.ERROR, Action.SEND_VIDEO_ERROR);
                eventActions.put(Event.IDLE, Action.CANCEL_TIMERS);
                eventActions.put(Event.LOAD, Action.SEND_VIDEO_INIT);
                eventActions.put(Event.PLAYING, Action.SEND_BUFFER_REFILL);
                eventActions.put(Event.CONTROL, Action.CANCEL_BUFFER_TIMER);
            }
        },
        /**
         * PLAYING from here resumes with START_MINUTE_WATCHED rather than VIDEO_PLAY, and
         * BUFFERING is ignored.
         */
        IDLE {
            @Override
            protected void initStateTransitions() {
                stateTransitions.put(Event.BUFFERING, IDLE);
                stateTransitions.put(Event.ERROR, IDLE);
                stateTransitions.put(Event.IDLE, IDLE);
                stateTransitions.put(Event.LOAD, LOAD);
                stateTransitions.put(Event.PLAYING, PLAY);
                stateTransitions.put(Event.CONTROL, INTERRUPT);
            }

            @Override
            protected void initEventActions() {
                eventActions.put(Event.BUFFERING, Action.NOOP);
                eventActions.put(Event.ERROR, Action.SEND_VIDEO_ERROR);
                eventActions.put(Event.IDLE, Action.NOOP);
                eventActions.put(Event.LOAD, Action.SEND_VIDEO_INIT);
                eventActions.put(Event.PLAYING, Action.START_MINUTE_WATCHED);
                eventActions.put(Event.CONTROL, Action.NOOP);
            }
        },
        /**
         * Buffering while interrupted stays here and sends no BUFFER_EMPTY.
         */
        INTERRUPT {
            @Override
            protected void initStateTransitions() {
                stateTransitions.put(Event.BUFFERING, INTERRUPT);
                stateTransitions.put(Event.ERROR, IDLE);
                stateTransitions.put(Event.IDLE, IDLE);
                stateTransitions.put(Event.LOAD, LOAD);
                stateTransitions.put(Event.PLAYING, PLAY);
                stateTransitions.put(Event.CONTROL, INTERRUPT);
            }

            @Override
            protected void initEventActions() {
                eventActions.put(Event.BUFFERING, Action.NOOP);
                eventActions.put(Event.ERROR, Action.SEND_VIDEO_ERROR);
                eventActions.put(Event.IDLE, Action.CANCEL_TIMERS);
                eventActions.put(Event.LOAD, Action.SEND_VIDEO_INIT);
                eventActions.put(Event.PLAYING, Action.START_MINUTE_WATCHED);
                eventActions.put(Event.CONTROL, Action.NOOP);
            }
        },
        /**
         * Buffering, idle and control events keep the tracker in LOAD with no action, so
         * VIDEO_PLAY is sent only when PLAYING leaves this state.
         */
        LOAD {
            @Override
            protected void initStateTransitions() {
                stateTransitions.put(Event.BUFFERING, LOAD);
                stateTransitions.put(Event.ERROR, IDLE);
                stateTransitions.put(Event.IDLE, LOAD);
                stateTransitions.put(Event.LOAD, LOAD);
                stateTransitions.put(Event.PLAYING, PLAY);
                stateTransitions.put(Event.CONTROL, LOAD);
            }

            @Override
            protected void initEventActions() {
                eventActions.put(Event.BUFFERING, Action.NOOP);
                eventActions.put(Event.ERROR, Action.SEND_VIDEO_ERROR);
                eventActions.put(Event.IDLE, Action.NOOP);
                eventActions.put(Event.LOAD, Action.SEND_VIDEO_INIT);
                eventActions.put(Event.PLAYING, Action.SEND_VIDEO_PLAY);
                eventActions.put(Event.CONTROL, Action.NOOP);
            }
        },
        /**
         * The only state where BUFFERING starts a buffering report.
         */
        PLAY {
            @Override
            protected void initStateTransitions() {
                stateTransitions.put(Event.BUFFERING, BUFFER);
                stateTransitions.put(Event.ERROR, IDLE);
                stateTransitions.put(Event.IDLE, IDLE);
                stateTransitions.put(Event.LOAD, LOAD);
                stateTransitions.put(Event.PLAYING, PLAY);
                stateTransitions.put(Event.CONTROL, INTERRUPT);
            }

            @Override
            protected void initEventActions() {
                eventActions.put(Event.BUFFERING, Action.SEND_BUFFER_EMPTY);
                eventActions.put(Event.ERROR, Action.SEND_VIDEO_ERROR);
                eventActions.put(Event.IDLE, Action.CANCEL_TIMERS);
                eventActions.put(Event.LOAD, Action.SEND_VIDEO_INIT);
                eventActions.put(Event.PLAYING, Action.NOOP);
                eventActions.put(Event.CONTROL, Action.NOOP);
            }
        };

        /**
         * Empty until initialize runs; a transition before that would get null from eventActions
         * and fail on go.
         */
        protected EnumMap<Event, State> stateTransitions = new EnumMap<>(Event.class);
        protected EnumMap<Event, Action> eventActions = new EnumMap<>(Event.class);

        /**
         * Filling the tables in a separate pass, after all constants exist, lets each table name
         * any constant. Repeating it puts the same values, so every new tracker calling it leaves
         * the shared tables unchanged.
         */
        static void initialize() {
            for (State s : State.values()) {
                s.initStateTransitions();
                s.initEventActions();
            }
        }

        protected abstract void initStateTransitions();

        protected abstract void initEventActions();

        /**
         * The action runs before the lookup, so its messages are queued while this state is still
         * current.
         */
        State actAndTransition(Event event, Handler handler) {
            eventActions.get(event).go(handler);
            State nextState = stateTransitions.get(event);
            Logging.d("PlayerStateTracker transition: (" + event + ") " + this + "->" + nextState);
            return nextState;
        }
    }

    /**
     * The tables live on the enum constants, so every tracker shares them.
     */
    PlayerStateTracker(Handler handler) {
        State.initialize();
        this.handler = handler;
        currentState = State.IDLE;
    }

    void advance(Event event) {
        // Example: in PLAY, BUFFERING runs SEND_BUFFER_EMPTY and stores BUFFER; a later PLAYING
        // runs SEND_BUFFER_REFILL and stores PLAY again.
        currentState = currentState.actAndTransition(event, handler);
    }
}

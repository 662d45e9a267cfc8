package co.ronash.pushe.dispatch;

import android.content.Context;

import co.ronash.pushe.handlers.MessageHandler;
import co.ronash.pushe.log.LogData;
import co.ronash.pushe.log.Logger;
import co.ronash.pushe.message.downstream.DownstreamMessage;
import co.ronash.pushe.message.downstream.TopicsMessage;
import co.ronash.pushe.task.TaskScheduler;
import co.ronash.pushe.task.jobs.TopicRetryJob;
import co.ronash.pushe.topic.Topic;
import co.ronash.pushe.topic.TopicClient;
import co.ronash.pushe.topic.TopicStore;
import co.ronash.pushe.util.DataMap;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Subscribes and unsubscribes topics listed in a message and schedules retries for those that
 * fail.
 */
public class TopicSubscriptionHandler implements MessageHandler {
    private Context context;

    public TopicSubscriptionHandler(Context context) {
        this.context = context;
    }

    /**
     * This method joins a list of topics as one string for being stored in preferences.
     *
     * @param topics List of topics to join.
     * @return A string which holds topics, divided by ';'
     */
    public String joinTopics(List<Topic> topics) {
        StringBuilder topicsStringed = new StringBuilder();
        for (int i = 0; i < topics.size(); i++) {
            if (i != 0)
                //adding semi-comma between topics for split
                topicsStringed.append(';');
            topicsStringed.append(topics.get(i).getName());
        }
        return topicsStringed.toString();
    }

    /**
     * This method splits a topic string, divided by ';', into a list.
     *
     * @param topicsStringed A string which holds topics, divided by ';'
     * @return A list of topics
     */
    public List<Topic> splitTopics(final String topicsStringed) {
        List<Topic> topics = new ArrayList<>();
        String topicsArray[] = topicsStringed.split(";");
        for (int i = 0; i < topicsArray.length; i++) {
            topics.add(new Topic(topicsArray[i]));
        }
        return topics;
    }

    /**
     * Updates a list of topics.
     *
     * @param updateAction "subscribe" or "unsubscribe"
     * @param topics       the list of topics
     * @return The topics whose update failed
     */
    public List<Topic> updateTopics(String updateAction, List<Topic> topics) {
        TopicClient topicClient = new TopicClient(context);
        List<Topic> faults = new ArrayList<>();
        for (Topic topic : topics)
            //Try to subscribe/unsubscribe to a topic
            try {
                if (updateAction.equals("subscribe")) {
                    Logger.info("Subscribing to topic", new LogData("Topic", topic.getName()));
                    topicClient.subscribe(topic.getName());
                    // The store is updated only after the remote call succeeds.
                    TopicStore.getInstance().add(context, topic);
                } else if (updateAction.equals("unsubscribe")) {
                    Logger.info("Unsubscribing from topic", new LogData("Topic", topic.getName()));

                    topicClient.unsubscribe(topic.getName());
                    TopicStore.getInstance().remove(context, topic);
                }
            } catch (IOException e) { //If topic {un}subscription failed, fault is inserted
                Logger.warn("Topic subscription/unsubscription failed - " + e.getLocalizedMessage(),
                        new LogData("Topic", topic.getName()));
                faults.add(topic);
            } catch (IllegalArgumentException e) {
                Logger.warn("Error subscribing/unsubscribing to topic - " + e.getLocalizedMessage(),
                        new LogData("Error", e.getMessage()));
            }
        return faults;
    }

    @Override
    public void handle(DownstreamMessage message) {
        TopicsMessage topicsMessage = (TopicsMessage) message;
        // Subscriptions are processed before unsubscriptions. Each failed group gets its own retry
        // job, with the topics joined by ';'.
        List<Topic> faults = updateTopics("subscribe", topicsMessage.getSubscribeTopics());
        List<Topic> unsubscribeFaults = updateTopics("unsubscribe", topicsMessage.getUnsubscribeTopics());
        if (faults.size() > 0) {
            Logger.warn("Subscribing topics failed, scheduling task");
            DataMap jobData = new DataMap();
            jobData.putValue("task_action", "subscribe");
            jobData.putValue("topics", this.joinTopics(faults));
            TaskScheduler.getInstance(context).scheduleWithData(TopicRetryJob.class, jobData);
        }

        if (unsubscribeFaults.size() > 0) {
            Logger.warn("Unsubscribing topics failed, scheduling task");
            DataMap jobData = new DataMap();
            jobData.putValue("task_action", "unsubscribe");
            jobData.putValue("topics", this.joinTopics(unsubscribeFaults));
            TaskScheduler.getInstance(context).scheduleWithData(TopicRetryJob.class, jobData);
        }
    }
}

package tasks;

/**
 * Kind of task AddTask hosts. NewTask passes one as the Serializable "taskType" extra.
 */
public enum TaskType {
    MESSAGE_TASK,
    TODO_TASK,
    QUESTIONNAIRE_TASK
}
